/*
 * Loads the dashboard on demand and publishes it as a read-only state flow. Each load call first
 * shows Loading, then looks up the current provider's display name. It then fetches the dashboard
 * and maps success to Content or failure to Error.
 */
package ir.caldara.provider.feature.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.data.repository.DashboardRepository
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboard: DashboardRepository,
    private val providers: ProviderRepository,
) : ViewModel() {

    /**
     * Starts as Loading, so observers receive Loading before load is first called.
     */
    private val _state = MutableStateFlow<DashboardUiState>(DashboardUiState.Loading)
    val state: StateFlow<DashboardUiState> = _state.asStateFlow()

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun load() {
        viewModelScope.launch {
            // This is reset on every call, so a retry after Error or a refresh of Content shows
            // Loading again.
            _state.value = DashboardUiState.Loading

            // Resolve the current provider's display name from the user's memberships
            val providerName = (providers.myProviders() as? ApiResult.Success)?.data
                ?.firstOrNull { it.id == providers.currentProviderId() }
                ?.displayName ?: "—"

            // A failed or unmatched provider lookup only leaves the name as a dash. Only a failed
            // dashboard load produces Error.
            _state.value = when (val result = dashboard.load()) {
                is ApiResult.Success -> DashboardUiState.Content(
                    providerName = providerName,
                    todayJalali = JalaliDate.todayJalali(),
                    todayCount = result.data.todayCount,
                    pendingCount = result.data.pendingCount,
                    activeOrders = result.data.activeOrders,
                    appointments = result.data.appointments,
                )
                is ApiResult.Failure -> DashboardUiState.Error(result.error.userMessage)
            }
        }
    }
}
