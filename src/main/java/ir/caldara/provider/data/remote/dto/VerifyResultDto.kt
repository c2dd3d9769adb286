/*
 * Serializable verification result: only token is required, absent flags default to false, and
 * other fields default to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyResultDto(
    val token: String,
    val tokenType: String? = null,
    val expiresAt: String? = null,
    val isNewUser: Boolean = false,
    val profileCompleted: Boolean = false,
    val user: UserDto? = null,
)
