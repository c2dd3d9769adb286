/*
 * Serializable service line whose fields default to null when JSON omits them.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceLineDto(
    val title: String? = null,
    val price: Long? = null,
    val durationMin: Int? = null,
)
