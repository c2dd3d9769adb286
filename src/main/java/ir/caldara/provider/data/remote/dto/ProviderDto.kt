package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; logo is a relative or absolute URL.
 */
@Serializable
data class ProviderDto(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val address: String? = null,
    val logo: String? = null,
)
