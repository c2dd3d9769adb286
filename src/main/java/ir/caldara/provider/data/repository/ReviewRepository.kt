/*
 * Wraps the review endpoints of ProviderReviewApi in safeApiCall, using the injected Json, so each
 * call yields an ApiResult instead of a raw response. list hands back the response body as is,
 * while reply narrows it to the single review.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.ProviderReviewApi
import ir.caldara.provider.data.remote.dto.ReplyBody
import ir.caldara.provider.data.remote.dto.ReviewDto
import ir.caldara.provider.data.remote.dto.ReviewsResponseDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/** Customer reviews: list and reply. */
@Singleton
class ReviewRepository @Inject constructor(
    private val api: ProviderReviewApi,
    private val json: Json,
) {
    /**
     * page defaults to 1 and is forwarded unchanged; nothing here checks its range, so zero or
     * negative values reach the API as given.
     */
    suspend fun list(page: Int = 1): ApiResult<ReviewsResponseDto> =
        safeApiCall(json) { api.list(page) }

    /**
     * On success only the nested review is kept, and a Failure passes through unchanged.
     */
    suspend fun reply(id: Long, text: String): ApiResult<ReviewDto> =
        safeApiCall(json) { api.reply(id, ReplyBody(text)) }.let { r ->
            when (r) {
                is ApiResult.Success -> ApiResult.Success(r.data.review)
                is ApiResult.Failure -> r
            }
        }
}
