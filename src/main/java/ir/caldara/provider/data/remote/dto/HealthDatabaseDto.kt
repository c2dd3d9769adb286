/*
 * Serializable database health report; each field decodes to null when absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HealthDatabaseDto(
    val driver: String? = null,
    val driverAvailable: Boolean? = null,
    val connected: Boolean? = null
)
