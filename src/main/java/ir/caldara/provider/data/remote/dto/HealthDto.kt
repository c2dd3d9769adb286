/*
 * Decodes a service health report with nested database details; each field becomes null when its
 * key is absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HealthDto(
    val service: String? = null,
    val status: String? = null,
    val apiVersion: String? = null,
    val env: String? = null,
    val time: String? = null,
    val php: String? = null,
    val database: HealthDatabaseDto? = null,
)
