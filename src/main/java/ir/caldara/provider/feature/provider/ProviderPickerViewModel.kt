/*
 * Holds the picker screen's state and loads the user's provider memberships from the repository.
 * load sets Loading, then maps the repository's ApiResult to Content with the list or to Error
 * with a user message. select passes a chosen id and role straight to the repository.
 */
package ir.caldara.provider.feature.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProviderPickerViewModel @Inject constructor(
    private val providers: ProviderRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<PickerUiState>(PickerUiState.Loading)
    val state: StateFlow<PickerUiState> = _state.asStateFlow()

    fun load() {
        // Each call launches its own coroutine and earlier ones are not cancelled, so with
        // overlapping calls the last to finish sets the state.
        viewModelScope.launch {
            // Resetting to Loading makes a retry after an error show the progress indicator again.
            _state.value = PickerUiState.Loading
            _state.value = when (val result = providers.myProviders()) {
                is ApiResult.Success -> PickerUiState.Content(result.data)
                is ApiResult.Failure -> PickerUiState.Error(result.error.userMessage)
            }
        }
    }

    fun select(id: Long, role: String?) {
        providers.selectProvider(id, role)
    }
}
