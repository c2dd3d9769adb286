package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both names are always sent; a null name clears the stored one.
 */
@Serializable
data class MePatchBody(
    val firstName: String?,
    val lastName: String?,
)
