/*
 * Serializable result that pairs a ProviderDto with an optional role string, which is null when
 * absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateProviderResultDto(
    val provider: ProviderDto,
    val role: String? = null,
)
