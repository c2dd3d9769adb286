/*
 * Decodes a payload whose service object sits nested under a service key.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEnvelope(
    val service: ServiceDto,
)
