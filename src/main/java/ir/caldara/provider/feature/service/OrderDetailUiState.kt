/*
 * The order detail screen is Loading, Error with a message, or Content holding the order, two
 * permission flags and whether an action is running.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ServiceOrderDto

sealed interface OrderDetailUiState {
    data object Loading : OrderDetailUiState
    data class Content(
        val order: ServiceOrderDto,
        val canManage: Boolean,
        val canFinance: Boolean,
        val actionInProgress: Boolean,
    ) : OrderDetailUiState
    data class Error(val message: String) : OrderDetailUiState
}
