/*
 * Holds one service order as decoded by kotlinx.serialization, nesting vehicle, timeline, item,
 * totals and customer DTOs.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other property has a null or empty-list default, so JSON lacking
 * those keys still decodes.
 */
@Serializable
data class ServiceOrderDto(
    val id: Long,
    val trackingCode: String? = null,
    val status: String? = null,
    val vehicle: VehicleSnapshotDto? = null,
    val odometerIn: Long? = null,
    val technicianNote: String? = null,
    val recommendations: String? = null,
    val warranty: String? = null,
    val finalTotal: Long? = null,
    val appointmentId: Long? = null,
    val createdAt: String? = null,
    val deliveredAt: String? = null,
    val timeline: List<TimelineEventDto> = emptyList(),
    val items: List<ServiceOrderItemDto> = emptyList(),
    val totals: TotalsDto? = null,
    val customer: CustomerDto? = null,
)
