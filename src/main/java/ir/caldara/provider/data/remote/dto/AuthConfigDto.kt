/*
 * Serializable auth state; every field has a default, so absent keys decode to false or null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthConfigDto(
    val authenticated: Boolean = false,
    val user: UserDto? = null,
    val otp: OtpSettingsDto? = null,
    val features: FeaturesDto? = null,
)
