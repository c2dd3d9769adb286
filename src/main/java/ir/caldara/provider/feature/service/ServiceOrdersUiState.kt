/*
 * Immutable snapshot the orders screen renders: the loaded list, the active status filter, the
 * loading flags, the error text and whether another page exists.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto

data class ServiceOrdersUiState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val items: List<ServiceOrderSummaryDto> = emptyList(),
    val status: String? = null,
    val hasMore: Boolean = false
)
