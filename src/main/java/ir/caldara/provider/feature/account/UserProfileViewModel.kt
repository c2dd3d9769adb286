/*
 * Drives a user profile screen. load fetches the signed-in user and the membership matching the
 * active provider id, then publishes Loading, Error or Content on a single state flow. save and
 * uploadAvatar start only from Content, and each guards against re-entry with its own flag, so a
 * save and an upload may run at the same time. Short messages go out on events, and logout signals
 * on loggedOut once the repository call returns.
 */
package ir.caldara.provider.feature.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.data.repository.AuthRepository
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
class UserProfileViewModel @Inject constructor(
    private val auth: AuthRepository,
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Starts in Loading, so collectors see Loading until load produces a result.
     */
    private val _state = MutableStateFlow<UserProfileUiState>(UserProfileUiState.Loading)
    val state: StateFlow<UserProfileUiState> = _state.asStateFlow()

    /**
     * One extra buffer slot lets one message wait for a slow collector; with no collector at all,
     * emitted messages are dropped.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    private val _loggedOut = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loggedOut: SharedFlow<Unit> = _loggedOut.asSharedFlow()

    fun load() {
        viewModelScope.launch {
            _state.value = UserProfileUiState.Loading
            // If me fails, load ends in Error and the provider lookup is skipped.
            val me = when (val r = auth.me()) {
                is ApiResult.Success -> r.data
                is ApiResult.Failure -> {
                    _state.value = UserProfileUiState.Error(r.error.userMessage)
                    return@launch
                }
            }
            val activeId = providers.currentProviderId()
            // A failed myProviders call, or no entry whose id matches, gives a null membership, so
            // Content still shows "—" as the provider name and Roles.label receives null.
            val membership: ProviderMembershipDto? = (providers.myProviders() as? ApiResult.Success)
                ?.data
                ?.firstOrNull { it.id == activeId }
            _state.value = UserProfileUiState.Content(
                user = me,
                providerName = membership?.displayName ?: "—",
                roleLabel = Roles.label(membership?.role),
                saving = false,
            )
        }
    }

    fun save(firstName: String, lastName: String) {
        // Save is ignored unless the profile content is showing; the result is applied to the state
        // as it is when the call returns, so an upload that ran meanwhile is kept.
        val current = _state.value as? UserProfileUiState.Content ?: return
        // A second call while a save is in flight is dropped, not queued.
        if (current.saving) return
        viewModelScope.launch {
            _state.value = current.copy(saving = true)
            when (
                val r = auth.patchMe(
                    firstName = firstName.trim().takeIf { it.isNotBlank() },
                    lastName = lastName.trim().takeIf { it.isNotBlank() },
                )
            ) {
                is ApiResult.Success -> {
                    _state.value = (_state.value as? UserProfileUiState.Content ?: current).copy(user = r.data, saving = false)
                    _events.emit("ذخیره شد")
                }
                is ApiResult.Failure -> {
                    _state.value = (_state.value as? UserProfileUiState.Content ?: current).copy(saving = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    /**
     * Follows the same pattern as save, guarded by uploading instead of saving, and rereads the
     * latest Content when the call returns.
     */
    fun uploadAvatar(bytes: ByteArray, mime: String?) {
        val current = _state.value as? UserProfileUiState.Content ?: return
        if (current.uploading) return
        viewModelScope.launch {
            _state.value = current.copy(uploading = true)
            when (val r = auth.uploadAvatar(bytes, mime ?: "image/*")) {
                is ApiResult.Success -> {
                    _state.value = (_state.value as? UserProfileUiState.Content ?: current).copy(user = r.data, uploading = false)
                    _events.emit("تصویر به‌روزرسانی شد")
                }
                is ApiResult.Failure -> {
                    _state.value = (_state.value as? UserProfileUiState.Content ?: current).copy(uploading = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // loggedOut is emitted after logout returns, whatever its outcome, because its result
            // is not inspected.
            auth.logout()
            _loggedOut.emit(Unit)
        }
    }
}
