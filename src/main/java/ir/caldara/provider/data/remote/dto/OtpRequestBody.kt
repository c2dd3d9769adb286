/*
 * Serializable holder of a required mobile string and an optional method that defaults to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestBody(
    val mobile: String,
    val method: String? = null,
)
