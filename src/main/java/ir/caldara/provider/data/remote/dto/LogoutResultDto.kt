/*
 * Serializable shape whose loggedOut flag decodes as false when the field is missing.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LogoutResultDto(
    val loggedOut: Boolean = false,
)
