/*
 * Search states for service order summaries: Idle, Loading, then Result with the summaries or
 * Error with a message.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto

sealed interface DateSearchState {
    data object Idle : DateSearchState
    data object Loading : DateSearchState
    data class Result(val items: List<ServiceOrderSummaryDto>) : DateSearchState
    data class Error(val message: String) : DateSearchState
}
