/*
 * One-off OTP screen outcomes: a verified code, or a resent one.
 */
package ir.caldara.provider.feature.auth.otp

sealed interface OtpEvent {
    data class Verified(val isNewUser: Boolean) : OtpEvent
    data object Resent : OtpEvent
}
