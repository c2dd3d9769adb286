/*
 * Idle, Loading or Error for the otp screen; only Error holds a message.
 */
package ir.caldara.provider.feature.auth.otp

sealed interface OtpUiState {
    data object Idle : OtpUiState
    data object Loading : OtpUiState
    data class Error(val message: String) : OtpUiState
}
