package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * effectiveUserId is the id used to remove the member; without it the member cannot be removed.
 */
@Serializable
data class MemberDto(
    val effectiveUserId: Long? = null,
    val fullName: String? = null,
    val mobile: String? = null,
    val role: String? = null,
) {
    /**
     * Blank fullName falls back to mobile, then a fixed label.
     */
    val displayName: String
        get() = fullName?.takeIf { it.isNotBlank() } ?: mobile ?: "عضو"
}
