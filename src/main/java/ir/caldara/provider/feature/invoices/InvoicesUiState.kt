/*
 * One immutable snapshot of the invoice list; InvoicesViewModel publishes a new copy on every
 * change.
 */
package ir.caldara.provider.feature.invoices

import ir.caldara.provider.data.remote.dto.InvoiceDto

data class InvoicesUiState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val items: List<InvoiceDto> = emptyList(),
    val status: String? = null,
    val hasMore: Boolean = false,
)
