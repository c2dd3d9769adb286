package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Invoice adjustments (discount/tax/note) and due date sent when issuing an invoice.
 */
@Serializable
data class IssueInvoiceBody(
    val discount: Long? = null,
    val tax: Long? = null,
    val note: String? = null,
    val dueAt: String? = null,
)
