/*
 * Declares Retrofit endpoints to page through the provider's reviews and to reply to one review by
 * ID.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.data.remote.dto.ReplyBody
import ir.caldara.provider.data.remote.dto.ReviewEnvelope
import ir.caldara.provider.data.remote.dto.ReviewsResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderReviewApi {

    /**
     * Unlike the other list calls, the result decodes into ReviewsResponseDto rather than the
     * shared Page type.
     */
    @GET("provider/reviews")
    suspend fun list(@Query("page") page: Int? = null): ApiEnvelope<ReviewsResponseDto>

    @POST("provider/reviews/{id}/reply")
    suspend fun reply(
        @Path("id") id: Long,
        @Body body: ReplyBody,
    ): ApiEnvelope<ReviewEnvelope>
}
