/*
 * Loads service order summaries page by page for the selected status filter and publishes them as
 * one ServiceOrdersUiState flow. Every public entry point goes through load: construction, refresh
 * and a changed filter start over from page 1, while loadMore appends the next page. page and
 * items are private mutable state shared by all loads, and the state flow only receives a copy of
 * the list.
 */
package ir.caldara.provider.feature.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceOrdersViewModel @Inject constructor(
    private val repository: ServiceOrderRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ServiceOrdersUiState())
    val state: StateFlow<ServiceOrdersUiState> = _state.asStateFlow()

    private var page = 1
    private val items = mutableListOf<ServiceOrderSummaryDto>()
    /** The running load; a reset cancels it, so a page it was fetching is never added. */
    private var loadJob: Job? = null

    init { load(reset = true) }

    fun setFilter(status: String?) {
        // Choosing the current filter again does nothing. The new status is stored before loading
        // because load reads the filter from the state.
        if (status == _state.value.status) return
        _state.value = _state.value.copy(status = status)
        load(reset = true)
    }

    fun refresh() = load(reset = true)

    fun loadMore() {
        val s = _state.value
        // Blocks overlapping fetches and fetching past the last page. Only reset loads cancel the
        // running job, so this guard is what stops two appends from running at once.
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
            when (val result = repository.list(_state.value.status, page)) {
                is ApiResult.Success -> {
                    items += result.data.items
                    val hasMore = result.data.meta?.hasNextPage == true
                    // page always holds the next page to request. After page 1 reports a next page
                    // it becomes 2, which loadMore then fetches, and on the last page it stays
                    // unchanged.
                    if (hasMore) page++
                    _state.value = _state.value.copy(
                        loading = false,
                        loadingMore = false,
                        error = null,
                        items = items.toList(),
                        hasMore = hasMore
                    )
                }
                is ApiResult.Failure -> {
                    // On failure, items and hasMore are kept, so the rows already loaded stay
                    // visible next to the error, and page is unchanged so a later loadMore asks
                    // for the same page again.
                    _state.value = _state.value.copy(
                        loading = false,
                        loadingMore = false,
                        error = result.error.userMessage
                    )
                }
            }
        }
    }
}
