package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; avatar is a relative or absolute URL.
 */
@Serializable
data class UserDto(
    val mobile: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
) {
    /**
     * First and last name joined; a blank name falls back to mobile, then a fixed label.
     */
    val displayName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ").trim().takeIf { it.isNotBlank() }
            ?: mobile ?: "کاربر"
}
