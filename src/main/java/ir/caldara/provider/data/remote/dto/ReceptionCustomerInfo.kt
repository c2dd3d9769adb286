package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a partial customer still decodes.
 */
@Serializable
data class ReceptionCustomerInfo(
    val id: Long? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val mobile: String? = null,
    val visitCount: Int? = null,
    val lastVisitAt: String? = null,
    val note: String? = null,
)
