/*
 * Subscription screen state is exactly one of three things: loading, an error message, or content
 * with a plan code, an optional subscription and plans.
 */
package ir.caldara.provider.feature.settings

import ir.caldara.provider.data.remote.dto.PlanDto
import ir.caldara.provider.data.remote.dto.SubscriptionDto

sealed interface SubscriptionUiState {
    data object Loading : SubscriptionUiState
    data class Error(val message: String) : SubscriptionUiState
    data class Content(
        val planCode: String?,
        val subscription: SubscriptionDto?,
        val plans: List<PlanDto>,
    ) : SubscriptionUiState
}
