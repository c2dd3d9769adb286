/*
 * Serializable order body whose four fields all default to null, so any subset of them can be
 * supplied.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderPatchBody(
    val technicianNote: String? = null,
    val recommendations: String? = null,
    val warranty: String? = null,
    val odometerIn: Long? = null,
)
