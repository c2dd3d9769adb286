/*
 * Serializable service data where title is required and every other field defaults to null when
 * absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceBody(
    val title: String,
    val description: String? = null,
    val price: Long? = null,
    val durationMin: Int? = null,
    val isActive: Boolean? = null,
)
