package ir.caldara.provider.feature.gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.AuthRepository
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Resolves where to send the user on startup:
 * not logged in → Login; logged in but no business → Create;
 * exactly one business → home; several → home if the remembered one matches, else picker.
 */
@HiltViewModel
class GateViewModel @Inject constructor(
    private val auth: AuthRepository,
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Starts as Loading so a collector that subscribes before resolve() runs never sees a
     * destination.
     */
    private val _state = MutableStateFlow<GateUiState>(GateUiState.Loading)
    val state: StateFlow<GateUiState> = _state.asStateFlow()

    /** Runs the resolution. */
    fun resolve() {
        viewModelScope.launch {
            // Reset on every call, so a retry after Error shows Loading again.
            _state.value = GateUiState.Loading

            if (!auth.isLoggedIn()) {
                _state.value = GateUiState.Go(GateDestination.LOGIN)
                return@launch
            }

            // Refresh the features before loading the providers.
            auth.refreshFeatures()

            when (val result = providers.myProviders()) {
                is ApiResult.Success -> {
                    val businesses = result.data
                    _state.value = when {
                        businesses.isEmpty() -> GateUiState.Go(GateDestination.CREATE_PROVIDER)
                        businesses.size == 1 -> {
                            val only = businesses.first()
                            // With a single business there is nothing to choose, so it is selected
                            // without showing the picker.
                            providers.selectProvider(only.id, only.role)
                            GateUiState.Go(GateDestination.HOME)
                        }
                        else -> {
                            // Null or an id missing from the returned list finds no match and
                            // falls through to PICKER.
                            val remembered = providers.currentProviderId()
                            val match = businesses.find { it.id == remembered }
                            if (match != null) {
                                // The id is already current; only the role is taken from the
                                // freshly loaded list; a null role keeps the stored one.
                                match.role?.let(providers::setCurrentRole)
                                GateUiState.Go(GateDestination.HOME)
                            } else {
                                GateUiState.Go(GateDestination.PICKER)
                            }
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // 401 means the session is gone → back to login;
                    // anything else surfaces an error.
                    val isUnauthorized =
                        result.error.httpCode == 401 || result.error.code == "unauthorized"
                    _state.value = if (isUnauthorized) {
                        // Cleared before LOGIN is emitted, so the navigation never happens with
                        // the old session still stored.
                        auth.clearSession()
                        GateUiState.Go(GateDestination.LOGIN)
                    } else {
                        GateUiState.Error(result.error.userMessage)
                    }
                }
            }
        }
    }
}
