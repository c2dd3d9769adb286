/*
 * Describes the invoice detail screen as loading, an error message, or loaded content.
 */
package ir.caldara.provider.feature.invoices

import ir.caldara.provider.data.remote.dto.InvoiceDto

sealed interface InvoiceDetailUiState {
    data object Loading : InvoiceDetailUiState
    /**
     * Content holds the invoice with both flags, so one value is enough to redraw the screen.
     */
    data class Content(
        val invoice: InvoiceDto,
        val canManage: Boolean,
        val actionInProgress: Boolean,
    ) : InvoiceDetailUiState
    data class Error(val message: String) : InvoiceDetailUiState
}
