/*
 * Three login screen states; only Error carries text, which is shown under the mobile field.
 */
package ir.caldara.provider.feature.auth.login

sealed interface LoginUiState {
    data object Idle : LoginUiState
    data object Loading : LoginUiState
    data class Error(val message: String) : LoginUiState
}
