/*
 * Serializable body holding one required text value, so decoding it without text fails.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReplyBody(
    val text: String,
)
