/*
 * Holds one service decoded with kotlinx.serialization; all fields except id default to null when
 * absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDto(
    val id: Long,
    val title: String? = null,
    val description: String? = null,
    val price: Long? = null,
    val durationMin: Int? = null,
    val isActive: Boolean? = null,
)
