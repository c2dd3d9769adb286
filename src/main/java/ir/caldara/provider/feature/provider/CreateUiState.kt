/*
 * Closed set of screen states; an exhaustive when covers Idle, Loading and Error.
 */
package ir.caldara.provider.feature.provider

sealed interface CreateUiState {
    data object Idle : CreateUiState
    data object Loading : CreateUiState
    data class Error(val message: String) : CreateUiState
}
