/*
 * Serializable OTP resend body carrying a sendId and an optional method.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpResendBody(
    val sendId: String,
    val method: String? = null,
)
