/*
 * Holds an invoice record decoded from remote data, with nested lists of items and payments and an
 * optional customer.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, only id must be present in the input; any other missing key falls
 * back to null or an empty list, so callers must handle absent values.
 */
@Serializable
data class InvoiceDto(
    val id: Long,
    val invoiceNumber: String? = null,
    val serviceOrderId: Long? = null,
    val subtotal: Long? = null,
    val discount: Long? = null,
    val tax: Long? = null,
    val total: Long? = null,
    val amountPaid: Long? = null,
    val balanceDue: Long? = null,
    val status: String? = null,
    val note: String? = null,
    val issuedAt: String? = null,
    val dueAt: String? = null,
    val paidAt: String? = null,
    val createdAt: String? = null,
    val items: List<InvoiceItemDto> = emptyList(),
    val payments: List<PaymentDto> = emptyList(),
    val customer: CustomerDto? = null
)
