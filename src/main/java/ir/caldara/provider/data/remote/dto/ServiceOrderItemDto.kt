/*
 * Serializable model of one service order line item, holding its pricing, quantity and approval
 * state.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field defaults to null, so payloads that omit those keys still
 * decode.
 */
@Serializable
data class ServiceOrderItemDto(
    val id: Long,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val quantity: Int? = null,
    val unitPrice: Long? = null,
    val totalPrice: Long? = null,
    val approvalStatus: String? = null,
    val rejectReason: String? = null,
)
