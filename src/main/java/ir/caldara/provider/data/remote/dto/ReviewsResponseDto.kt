package ir.caldara.provider.data.remote.dto

import ir.caldara.provider.core.network.PageMeta
import kotlinx.serialization.Serializable

/** Reviews list payload. */
@Serializable
data class ReviewsResponseDto(
    val items: List<ReviewDto> = emptyList(),
    val summary: ReviewSummaryDto? = null,
    val meta: PageMeta? = null,
)
