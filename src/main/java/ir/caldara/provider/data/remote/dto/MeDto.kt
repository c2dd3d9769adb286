/*
 * Serializable wrapper around one optional user, which is null when the field is absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MeDto(
    val user: UserDto? = null,
)
