/*
 * Holds a company's member list in a state flow and sends one-off user messages through a shared
 * flow. Construction fixes the owner flag and starts load. Calls to add and remove return early
 * while actionInProgress is set. A successful add replaces the items with the list it returns,
 * while a successful remove triggers a fresh load.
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

/** مدیریت اعضای شرکت. */
@HiltViewModel
class MembersViewModel @Inject constructor(
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Read once at construction, so isOwner stays fixed for this view model's lifetime even if
     * the role changes later.
     */
    private val isOwner = Roles.canManageMembers(providers.currentRole())

    private val _state = MutableStateFlow(MembersUiState(isOwner = isOwner))
    val state: StateFlow<MembersUiState> = _state.asStateFlow()

    /**
     * An extra buffer of one lets a single message be held when no collector is ready to take it
     * at once.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Clears any earlier error before the request, so a retry does not keep showing the
            // old failure text.
            _state.value = _state.value.copy(loading = true, error = null)
            when (val r = providers.members()) {
                is ApiResult.Success -> _state.value = _state.value.copy(loading = false, items = r.data)
                is ApiResult.Failure -> _state.value = _state.value.copy(loading = false, error = r.error.userMessage)
            }
        }
    }

    fun add(mobile: String, role: String) {
        if (mobile.isBlank()) {
            viewModelScope.launch { _events.emit("شماره موبایل الزامی است.") }; return
        }
        // Returns early while an earlier add or remove has set actionInProgress. The blank-mobile
        // check runs first, so its message still appears even then.
        if (_state.value.actionInProgress) return
        viewModelScope.launch {
            _state.value = _state.value.copy(actionInProgress = true)
            when (val r = providers.addMember(mobile, role)) {
                is ApiResult.Success -> {
                    // On success, the list returned by addMember replaces the items directly, so
                    // no separate load is needed.
                    _state.value = _state.value.copy(actionInProgress = false, items = r.data)
                    _events.emit("عضو افزوده شد")
                }
                is ApiResult.Failure -> {
                    _state.value = _state.value.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    fun remove(userId: Long) {
        if (_state.value.actionInProgress) return
        viewModelScope.launch {
            _state.value = _state.value.copy(actionInProgress = true)
            when (val r = providers.removeMember(userId)) {
                is ApiResult.Success -> {
                    _state.value = _state.value.copy(actionInProgress = false)
                    _events.emit("حذف شد")
                    // The result's data is not used here, so load fetches the members again. The
                    // reload sets loading, not actionInProgress.
                    load()
                }
                is ApiResult.Failure -> {
                    _state.value = _state.value.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }
}
