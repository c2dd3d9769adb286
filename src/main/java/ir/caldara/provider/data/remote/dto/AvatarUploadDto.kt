/*
 * Serializable pair of an optional url and user, each null when absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadDto(
    val url: String? = null,
    val user: UserDto? = null,
)
