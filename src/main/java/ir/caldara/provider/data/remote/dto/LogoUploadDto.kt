/*
 * Serializable shape with an optional url and provider, each null when its field is absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LogoUploadDto(
    val url: String? = null,
    val provider: ProviderDto? = null,
)
