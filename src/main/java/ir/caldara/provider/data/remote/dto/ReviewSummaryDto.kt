/*
 * Serializable review aggregate whose fields all default to null when absent from the decoded
 * input.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReviewSummaryDto(
    val avg: Double? = null,
    val count: Int? = null,
    val recommendRate: Double? = null
)
