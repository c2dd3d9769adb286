/*
 * Closed set of states for one customer file: loading, a failure message, or the loaded file.
 */
package ir.caldara.provider.feature.service

import ir.caldara.provider.data.remote.dto.CustomerFileDto

sealed interface CustomerFileUiState {
    data object Loading : CustomerFileUiState
    data class Error(val message: String) : CustomerFileUiState
    data class Content(val file: CustomerFileDto) : CustomerFileUiState
}
