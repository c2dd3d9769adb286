/*
 * Holds the profile screen's state for the provider's own record. load fetches it through
 * ProviderRepository into a StateFlow that goes from Loading to either Content or Error. save and
 * uploadLogo act only on a Content state: each sets its own in-flight flag, calls the repository,
 * then replaces the state and emits a one-off message on events. canManage is read from the
 * current role and copied into every Content state.
 */
package ir.caldara.provider.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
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
class ProviderProfileViewModel @Inject constructor(
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Evaluated once when the view model is constructed, so the role is not re-read for later
     * loads or saves.
     */
    private val canManage = Roles.canConfigure(providers.currentRole())

    private val _state = MutableStateFlow<ProfileUiState>(ProfileUiState.Loading)
    val state: StateFlow<ProfileUiState> = _state.asStateFlow()

    /**
     * With no replay, a message emitted while nothing collects is dropped. The one-slot buffer
     * lets emit return without waiting on a slow collector.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Starts the first fetch on creation, so the UI only sees Loading briefly.
     */
    init { load() }

    fun load() {
        viewModelScope.launch {
            _state.value = ProfileUiState.Loading
            _state.value = when (val r = providers.getProvider()) {
                is ApiResult.Success -> ProfileUiState.Content(r.data, canManage, saving = false)
                is ApiResult.Failure -> ProfileUiState.Error(r.error.userMessage)
            }
        }
    }

    fun save(name: String, description: String?, phone: String?, city: String?, address: String?) {
        val current = _state.value as? ProfileUiState.Content ?: return
        // Ignores repeat calls while a save is running, for example a double tap on the save
        // button.
        if (current.saving) return
        if (name.isBlank()) {
            viewModelScope.launch { _events.emit("نام تعمیرگاه الزامی است.") }
            return
        }
        viewModelScope.launch {
            _state.value = current.copy(saving = true)
            // Every field is trimmed; null optional fields stay null rather than becoming empty
            // strings.
            when (val r = providers.patchProvider(name.trim(), description?.trim(), phone?.trim(), city?.trim(), address?.trim())) {
                is ApiResult.Success -> {
                    // Rebuilds Content from the provider the server returned instead of copying
                    // the snapshot taken before the request.
                    _state.value = ProfileUiState.Content(r.data, canManage, saving = false)
                    _events.emit("ذخیره شد")
                }
                is ApiResult.Failure -> {
                    // Restores the snapshot captured before the launch, so the form data shown
                    // stays as it was before the attempt.
                    _state.value = current.copy(saving = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    /** آپلود لوگو. */
    fun uploadLogo(bytes: ByteArray, mime: String?) {
        val current = _state.value as? ProfileUiState.Content ?: return
        // Uploading is tracked apart from saving, so an upload can start while a save is still
        // running.
        if (!current.canManage || current.uploading) return
        viewModelScope.launch {
            _state.value = current.copy(uploading = true)
            // A missing MIME type falls back to a wildcard image type.
            when (val r = providers.uploadLogo(bytes, mime ?: "image/*")) {
                is ApiResult.Success -> {
                    _state.value = current.copy(provider = r.data, uploading = false)
                    _events.emit("لوگو به\u200cروزرسانی شد")
                }
                is ApiResult.Failure -> {
                    _state.value = current.copy(uploading = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }
}
