/*
 * Wraps the subscription API so each request returns an ApiResult instead of throwing. plans
 * strips the list payload down to its items and passes failures through unchanged.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.SubscriptionApi
import ir.caldara.provider.data.remote.dto.PlanDto
import ir.caldara.provider.data.remote.dto.SubscriptionResponseDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class SubscriptionRepository @Inject constructor(
    private val api: SubscriptionApi,
    private val json: Json,
) {
    suspend fun getSubscription(): ApiResult<SubscriptionResponseDto> =
        safeApiCall(json) { api.getSubscription() }

    /**
     * Only Success is rebuilt, with the response's items as its data; Failure is returned as the
     * same object.
     */
    suspend fun plans(): ApiResult<List<PlanDto>> = when (val r = safeApiCall(json) { api.plans() }) {
        is ApiResult.Success -> ApiResult.Success(r.data.items)
        is ApiResult.Failure -> r
    }
}
