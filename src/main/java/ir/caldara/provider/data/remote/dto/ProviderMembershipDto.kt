/*
 * Holds a serializable provider membership record whose display name falls back to the id when the
 * name is missing.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProviderMembershipDto(
    val id: Long,
    val name: String? = null,
    val city: String? = null,
    val role: String? = null,
) {
    /**
     * A null or blank name yields a fixed label ending in the id, so id 7 gives "…#7".
     */
    val displayName: String
        get() = name.takeUnless { it.isNullOrBlank() } ?: "سرویس\u200cدهنده #$id"
}
