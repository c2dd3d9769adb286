package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; amount is in rial.
 */
@Serializable
data class PaymentDto(
    val amount: Long? = null,
    val method: String? = null,
    val paidAt: String? = null,
    val createdAt: String? = null,
)
