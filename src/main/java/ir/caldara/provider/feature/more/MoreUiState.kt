/*
 * The three states the More screen renders: loading, the loaded names with a role label, or an
 * error message.
 */
package ir.caldara.provider.feature.more

sealed interface MoreUiState {
    data object Loading : MoreUiState
    data class Content(
        val userName: String,
        val providerName: String,
        val roleLabel: String
    ) : MoreUiState

    data class Error(val message: String) : MoreUiState
}
