/*
 * Decoded OTP request result; any field missing from the JSON takes its declared default.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestResultDto(
    val sendId: String,
    val method: String? = null,
    val codeLength: Int = 6,
    val expiresIn: Int = 180,
    val resendAfter: Int = 120,
)
