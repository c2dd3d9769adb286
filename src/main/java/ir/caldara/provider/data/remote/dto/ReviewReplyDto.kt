package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/** A reply attached to a review. */
@Serializable
data class ReviewReplyDto(
    val text: String? = null,
    val at: String? = null,
)
