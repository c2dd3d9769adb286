package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * amount is in rial and always sent; method and reference are left out when null.
 */
@Serializable
data class PaymentBody(
    val amount: Long,
    val method: String? = null,
    val reference: String? = null,
)
