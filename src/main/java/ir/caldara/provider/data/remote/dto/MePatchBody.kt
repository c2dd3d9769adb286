package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both names are optional; a null name is left out of the body.
 */
@Serializable
data class MePatchBody(
    val firstName: String? = null,
    val lastName: String? = null,
)
