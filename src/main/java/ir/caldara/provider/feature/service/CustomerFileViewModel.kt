/*
 * Loads one customer's file from the repository and exposes it as a StateFlow that goes from
 * Loading to Content or Error. The customer id is read once from saved state under "customerId"
 * and is 0 when absent. Loading starts on construction.
 */
package ir.caldara.provider.feature.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerFileViewModel @Inject constructor(
    private val repository: ServiceOrderRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    private val id: Long = savedState.get<Long>("customerId") ?: 0L

    private val _state = MutableStateFlow<CustomerFileUiState>(CustomerFileUiState.Loading)
    val state: StateFlow<CustomerFileUiState> = _state.asStateFlow()

    init {
        load()
    }

    /**
     * Each call sets Loading before the request, so a retry shows loading again. Earlier calls are
     * not cancelled, so overlapping calls each write their result, and the last one to finish
     * wins.
     */
    fun load() {
        viewModelScope.launch {
            _state.value = CustomerFileUiState.Loading
            _state.value = when (val res = repository.customerFile(id)) {
                is ApiResult.Success -> CustomerFileUiState.Content(res.data)
                is ApiResult.Failure -> CustomerFileUiState.Error(res.error.userMessage)
            }
        }
    }
}
