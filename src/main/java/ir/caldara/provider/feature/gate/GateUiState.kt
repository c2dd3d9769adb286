package ir.caldara.provider.feature.gate

/** Render state for the gate. */
sealed interface GateUiState {

    data object Loading : GateUiState

    data class Go(val destination: GateDestination) : GateUiState

    /**
     * Shown as-is in tvError, with a retry button.
     */
    data class Error(val message: String) : GateUiState
}
