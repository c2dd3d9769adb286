/*
 * Checks and cleans a new provider's name, city and phone, sends them to the repository, and
 * reports the result through two flows. `state` holds Idle, Loading or Error for the form.
 * `created` fires once on success, and `state` stays Loading at that point. `clearError` puts an
 * Error state back to Idle.
 */
package ir.caldara.provider.feature.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateProviderViewModel @Inject constructor(
    private val providers: ProviderRepository
) : ViewModel() {

    private val _state = MutableStateFlow<CreateUiState>(CreateUiState.Idle)
    val state: StateFlow<CreateUiState> = _state.asStateFlow()

    /** Emits once after a successful create. */
    private val _created = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val created: SharedFlow<Unit> = _created.asSharedFlow()

    fun submit(name: String, city: String?, phone: String?) {
        val cleanName = name.trim()
        // A blank name is rejected at once, before Loading is set, so no request is sent.
        if (cleanName.isEmpty()) {
            _state.value = CreateUiState.Error("نام تعمیرگاه الزامی است.")
            return
        }
        viewModelScope.launch {
            _state.value = CreateUiState.Loading
            // Blank optional fields become null, e.g. "  " is sent as null rather than an empty
            // string.
            val cleanCity = city?.trim()?.ifEmpty { null }
            // Normalise Persian digits (۰-۹) in the phone.
            val cleanPhone = phone?.let { PersianDigits.toEnglish(it) }?.trim()?.ifEmpty { null }
            // On failure the error's userMessage replaces Loading, so the form can show it and
            // retry.
            when (val result = providers.createProvider(cleanName, cleanCity, cleanPhone)) {
                is ApiResult.Success -> _created.emit(Unit)
                is ApiResult.Failure -> _state.value = CreateUiState.Error(result.error.userMessage)
            }
        }
    }

    fun clearError() {
        // Only an Error is reset, so a Loading state from a running submit is never overwritten.
        if (_state.value is CreateUiState.Error) _state.value = CreateUiState.Idle
    }
}
