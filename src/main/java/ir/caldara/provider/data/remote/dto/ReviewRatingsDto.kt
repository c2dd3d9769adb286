/*
 * Holds four optional integer ratings, and any key missing from the serialized input leaves its
 * field null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReviewRatingsDto(
    val quality: Int? = null,
    val price: Int? = null,
    val behavior: Int? = null,
    /** سرعت انجام کار */
    val speed: Int? = null,
)
