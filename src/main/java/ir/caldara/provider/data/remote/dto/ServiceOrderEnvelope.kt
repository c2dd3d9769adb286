/*
 * Wraps one order under a required serviceOrder key with no default.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOrderEnvelope(val serviceOrder: ServiceOrderDto)
