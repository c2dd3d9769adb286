/*
 * Serializable reviewer record carrying only an optional first name, which is null when missing.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReviewerDto(val firstName: String? = null)
