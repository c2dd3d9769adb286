/*
 * Runs a health check through HealthRepository and exposes the result as a HealthUiState on state.
 * The first check starts on construction, and each later call to check launches another one in
 * viewModelScope.
 */
package ir.caldara.provider.feature.health

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.HealthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HealthViewModel @Inject constructor(
    private val repository: HealthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<HealthUiState>(HealthUiState.Loading)
    val state: StateFlow<HealthUiState> = _state.asStateFlow()

    init {
        check()
    }

    fun check() {
        viewModelScope.launch {
            // Resetting first makes a retry after Success or Error show Loading again instead of
            // the old result until the new ApiResult arrives.
            _state.value = HealthUiState.Loading
            _state.value = when (val result = repository.check()) {
                is ApiResult.Success -> HealthUiState.Success(result.data)
                is ApiResult.Failure -> HealthUiState.Error(result.error.userMessage)
            }
        }
    }
}
