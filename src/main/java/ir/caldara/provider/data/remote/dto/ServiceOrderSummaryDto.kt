/*
 * Holds an order's id, tracking code, status, final total, creation and delivery times, vehicle
 * snapshot and customer, read from serialized data.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; any other field missing from the input takes its default and becomes null.
 */
@Serializable
data class ServiceOrderSummaryDto(
    val id: Long,
    val trackingCode: String? = null,
    val status: String? = null,
    val finalTotal: Long? = null,
    val createdAt: String? = null,
    val deliveredAt: String? = null,
    val vehicle: VehicleSnapshotDto? = null,
    val customer: CustomerDto? = null,
)
