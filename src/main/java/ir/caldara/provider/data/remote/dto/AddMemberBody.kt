/*
 * Request body that pairs a mobile number with a role string.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddMemberBody(
    val mobile: String,
    val role: String,
)
