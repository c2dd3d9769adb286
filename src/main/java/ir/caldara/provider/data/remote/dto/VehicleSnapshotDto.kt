/*
 * Serializable vehicle reference whose fields all default to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VehicleSnapshotDto(
    val id: Long? = null,
    val plate: String? = null,
    val label: String? = null,
) {
    /**
     * A null or blank plate falls back to label, then to a dash.
     */
    val display: String get() = plate?.takeUnless { it.isBlank() } ?: label ?: "—"
}
