/*
 * Serializable holder of a required status string and an optional note that defaults to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusBody(
    val status: String,
    val note: String? = null,
)
