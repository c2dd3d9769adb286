package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.PlanDto
import ir.caldara.provider.data.remote.dto.SubscriptionResponseDto
import retrofit2.http.GET

/**
 * Subscription + plans endpoints.
 */
interface SubscriptionApi {

    /** `GET /provider/subscription`. */
    @GET("provider/subscription")
    suspend fun getSubscription(): ApiEnvelope<SubscriptionResponseDto>

    /** `GET /plans`, paged. */
    @GET("plans")
    suspend fun plans(): ApiEnvelope<Page<PlanDto>>
}
