/*
 * Loads the subscription screen through the repository as soon as the view model is created and
 * exposes the result as a read-only StateFlow. Each load emits Loading, then fetches the
 * subscription, and only after that the plans. A failed subscription fetch ends in Error, while a
 * failed plans fetch still gives Content with an empty plan list.
 */
package ir.caldara.provider.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel() {

    private val _state = MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.Loading)
    val state: StateFlow<SubscriptionUiState> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Reset to Loading so a repeated load shows progress instead of the previous content
            // or error.
            _state.value = SubscriptionUiState.Loading
            val subResult = repository.getSubscription()
            if (subResult is ApiResult.Failure) {
                _state.value = SubscriptionUiState.Error(subResult.error.userMessage)
                return@launch
            }
            // A failed plans request still shows the subscription, with no plans
            val plansResult = repository.plans()
            val plans = if (plansResult is ApiResult.Success) plansResult.data else emptyList()
            // A Failure has already returned above, so this cast treats Success as the remaining
            // case.
            val sub = (subResult as ApiResult.Success).data
            _state.value = SubscriptionUiState.Content(
                planCode = sub.planCode,
                subscription = sub.subscription,
                plans = plans
            )
        }
    }
}
