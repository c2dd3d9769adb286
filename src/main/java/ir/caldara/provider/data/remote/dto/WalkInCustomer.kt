/*
 * Serializable walk-in customer whose mobile, first name and last name are all optional and
 * default to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalkInCustomer(
    val mobile: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
