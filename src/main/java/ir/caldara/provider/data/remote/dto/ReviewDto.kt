/*
 * Carries one review record decoded from serialized data by kotlinx.serialization.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; any other key missing from the input decodes to null through its default.
 */
@Serializable
data class ReviewDto(
    val id: Long,
    val rating: Int? = null,
    val ratings: ReviewRatingsDto? = null,
    val comment: String? = null,
    val recommend: Boolean? = null,
    val reply: ReviewReplyDto? = null,
    val serviceOrderId: Long? = null,
    val createdAt: String? = null,
    val reviewer: ReviewerDto? = null,
)
