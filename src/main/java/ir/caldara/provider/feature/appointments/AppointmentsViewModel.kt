/*
 * Drives the appointments list screen. The first load, a filter change and refresh all restart
 * paging from page one, while loadMore appends the next page. Each load runs in a coroutine that
 * adds results to a private accumulating list and publishes a copy through the state flow. The
 * page counter and the list are shared between loads, so a reset cancels the running job before
 * they are cleared.
 */
package ir.caldara.provider.feature.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.data.repository.AppointmentRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentsViewModel @Inject constructor(
    private val repository: AppointmentRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AppointmentsUiState())
    val state: StateFlow<AppointmentsUiState> = _state.asStateFlow()

    /** Next page to request; advanced only while the server reports more pages. */
    private var page = 1
    /**
     * Every page fetched since the last reset, in order; state gets a toList copy, so later
     * additions never change a list already published.
     */
    private val items = mutableListOf<AppointmentDto>()
    /** The running load; a reset cancels it, so a page it was fetching is never added. */
    private var loadJob: Job? = null

    init {
        load(reset = true)
    }

    fun setFilter(status: String?) {
        // Reselecting the current status is ignored, so it triggers no refetch.
        if (status == _state.value.status) return
        _state.value = _state.value.copy(status = status)
        load(reset = true)
    }

    fun setDate(date: String?, label: String?) {
        // Only the date is compared, so a new label with an unchanged date is dropped.
        if (date == _state.value.date) return
        _state.value = _state.value.copy(date = date, dateLabel = label)
        load(reset = true)
    }

    fun refresh() {
        load(reset = true)
    }

    fun loadMore() {
        val s = _state.value
        // Skipped while any load is running or after the last page, so repeated scroll triggers do
        // not request the same page twice.
        if (s.loading || s.loadingMore || !s.hasMore) return
        load(reset = false)
    }

    private fun load(reset: Boolean) {
        if (reset) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (reset) {
                page = 1
                items.clear()
                _state.value = _state.value.copy(loading = true, error = null)
            } else {
                _state.value = _state.value.copy(loadingMore = true)
            }
            // Filters are read from state when the request starts, which is why setFilter and
            // setDate write state before calling load.
            when (val result = repository.list(_state.value.date, _state.value.status, page)) {
                is ApiResult.Success -> {
                    items += result.data.items
                    val hasNext = result.data.meta?.hasNextPage ?: false
                    // Example: page 2 reports hasNextPage true, so page becomes 3 for the next
                    // loadMore; a missing meta counts as no further pages.
                    if (hasNext) page++
                    _state.value = _state.value.copy(
                        loading = false,
                        loadingMore = false,
                        error = null,
                        items = items.toList(),
                        hasMore = hasNext,
                    )
                }
                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false,
                    loadingMore = false,
                    error = result.error.userMessage,
                )
            }
        }
    }
}
