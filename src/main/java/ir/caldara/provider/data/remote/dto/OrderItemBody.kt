/*
 * Serializable order item body in which type and title are required, while the other fields
 * default to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderItemBody(
    val type: String,
    val title: String,
    val description: String? = null,
    val quantity: Int? = null,
    val unitPrice: Long? = null,
)
