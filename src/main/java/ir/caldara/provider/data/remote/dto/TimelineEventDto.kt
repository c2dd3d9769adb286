/*
 * Decodes one timeline entry; any key missing from the input becomes null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TimelineEventDto(
    val status: String? = null,
    val note: String? = null,
    val at: String? = null,
)
