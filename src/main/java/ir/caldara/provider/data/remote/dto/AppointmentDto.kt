/*
 * Models one appointment decoded with kotlinx.serialization, and derives from its raw status
 * string which actions apply.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentDto(
    val id: Long,
    val trackingCode: String? = null,
    val status: String? = null,
    val scheduledAt: String? = null,
    val durationMin: Int? = null,
    val estimatedPrice: Long? = null,
    val vehicle: VehicleSnapshotDto? = null,
    val note: String? = null,
    val cancelReason: String? = null,
    val createdAt: String? = null,
    val services: List<ServiceLineDto> = emptyList(),
    val customer: CustomerDto? = null,
) {
    /**
     * Each flag compares the status exactly, so a null, unknown or differently cased status makes
     * all three false, while "pending" allows confirm and cancel.
     */
    val canConfirm: Boolean get() = status == "pending"
    val canCancel: Boolean get() = status == "pending" || status == "confirmed"
    val canComplete: Boolean get() = status == "confirmed" || status == "in_progress"
}
