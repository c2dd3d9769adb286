/*
 * Carries per-status counts; any key missing from the input decodes as zero.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TotalsDto(
    val approved: Long = 0,
    val pending: Long = 0,
    val rejected: Long = 0,
    val grand: Long = 0,
)
