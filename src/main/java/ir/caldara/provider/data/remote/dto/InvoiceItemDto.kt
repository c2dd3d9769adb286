package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/** A single invoice line. */
@Serializable
data class InvoiceItemDto(
    val type: String? = null,
    val title: String? = null,
    val quantity: Int? = null,
    val unitPrice: Long? = null,
    val totalPrice: Long? = null,
)
