/*
 * Serializable wrapper that sends a list of working-hour entries under "days".
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WorkingHoursReplaceBody(val days: List<WorkingHourDto>)
