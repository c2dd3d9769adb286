/*
 * Three screen states: idle, in progress, or failed with a message.
 */
package ir.caldara.provider.feature.service

sealed interface WalkInUiState {
    data object Idle : WalkInUiState
    data object Loading : WalkInUiState
    data class Error(val message: String) : WalkInUiState
}
