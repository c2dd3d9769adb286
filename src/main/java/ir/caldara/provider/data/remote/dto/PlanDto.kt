/*
 * Serializable plan record; every field defaults to null, so input missing any key still decodes.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlanDto(
    val id: Long? = null,
    val code: String? = null,
    val name: String? = null,
    val price: Long? = null,
    val isActive: Boolean? = null,
)
