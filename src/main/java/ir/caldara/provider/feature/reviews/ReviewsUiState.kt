/*
 * Immutable snapshot of the reviews screen: loading and paging flags, error text, loaded items,
 * optional summary, manage permission and action progress.
 */
package ir.caldara.provider.feature.reviews

import ir.caldara.provider.data.remote.dto.ReviewDto
import ir.caldara.provider.data.remote.dto.ReviewSummaryDto

data class ReviewsUiState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val items: List<ReviewDto> = emptyList(),
    val summary: ReviewSummaryDto? = null,
    val canManage: Boolean = false,
    val hasMore: Boolean = false,
    val actionInProgress: Boolean = false
)
