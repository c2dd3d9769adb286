/*
 * One-off login outcome carrying what the OTP screen needs next.
 */
package ir.caldara.provider.feature.auth.login

sealed interface LoginEvent {
    data class OtpRequested(
        val mobile: String,
        val sendId: String,
        val resendAfter: Int,
        val codeLength: Int,
    ) : LoginEvent
}
