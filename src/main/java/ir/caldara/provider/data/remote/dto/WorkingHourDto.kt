package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * weekday 0 is Saturday … 6 Friday; times are "HH:mm" and null on closed days.
 */
@Serializable
data class WorkingHourDto(
    val weekday: Int,
    val openTime: String? = null,
    val closeTime: String? = null,
    val isClosed: Boolean? = null,
)
