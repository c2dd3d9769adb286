/*
 * Serializable customer record; every field is optional and defaults to null when absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CustomerDto(
    val id: Long? = null,
    val mobile: String? = null,
    val fullName: String? = null,
) {
    /**
     * Uses fullName if non-blank, else mobile, else a fixed label.
     */
    val displayName: String
        get() = fullName?.takeIf { it.isNotBlank() } ?: mobile ?: "مشتری"
}
