package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/** Wraps a `review` object. */
@Serializable
data class ReviewEnvelope(val review: ReviewDto)
