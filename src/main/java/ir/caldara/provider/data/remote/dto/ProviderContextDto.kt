package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails when the provider key is absent or null.
 */
@Serializable
data class ProviderContextDto(
    val provider: ProviderDto,
)
