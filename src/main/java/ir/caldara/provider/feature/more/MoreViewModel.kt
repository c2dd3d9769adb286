/*
 * Loads the signed-in user and the membership for the currently selected provider, then publishes
 * a single screen state. load() first fetches the user profile, and only if that succeeds reads
 * the current provider id and the membership list. A failed profile fetch becomes an Error
 * carrying its user message, while Content falls back to a dash and a null role when no membership
 * matches.
 */
package ir.caldara.provider.feature.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.data.repository.AuthRepository
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val auth: AuthRepository,
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see Loading even before load() runs.
     */
    private val _state = MutableStateFlow<MoreUiState>(MoreUiState.Loading)
    val state: StateFlow<MoreUiState> = _state.asStateFlow()

    fun load() {
        viewModelScope.launch {
            // Each call resets to Loading, so a refresh shows progress again; overlapping calls
            // each write, and the last to finish wins.
            _state.value = MoreUiState.Loading
            _state.value = when (val me = auth.me()) {
                is ApiResult.Failure -> MoreUiState.Error(me.error.userMessage)
                is ApiResult.Success -> {
                    val currentId = providers.currentProviderId()
                    // A failed membership lookup still shows the user, just without a business.
                    val membership: ProviderMembershipDto? = when (val mine = providers.myProviders()) {
                        is ApiResult.Success -> mine.data.firstOrNull { it.id == currentId }
                        is ApiResult.Failure -> null
                    }
                    // With no matching membership, Roles.label receives null.
                    MoreUiState.Content(
                        userName = me.data.displayName,
                        providerName = membership?.displayName ?: "—",
                        roleLabel = Roles.label(membership?.role),
                    )
                }
            }
        }
    }
}
