/*
 * Models the health screen as loading, a fetched HealthDto, or an error message.
 */
package ir.caldara.provider.feature.health

import ir.caldara.provider.data.remote.dto.HealthDto

sealed interface HealthUiState {
    data object Loading : HealthUiState
    data class Success(val data: HealthDto) : HealthUiState
    data class Error(val message: String) : HealthUiState
}
