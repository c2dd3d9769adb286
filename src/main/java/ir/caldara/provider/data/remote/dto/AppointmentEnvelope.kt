/*
 * Wrapper that deserialises a JSON object holding one appointment field.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentEnvelope(
    val appointment: AppointmentDto,
)
