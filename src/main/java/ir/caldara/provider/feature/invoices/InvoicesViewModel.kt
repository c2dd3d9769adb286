/*
 * Loads invoices page by page from the repository for the current status filter, accumulates them
 * in items and publishes every change as a new InvoicesUiState through state. Construction loads
 * page 1; setFilter and refresh restart there, while loadMore appends the next page.
 */
package ir.caldara.provider.feature.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.data.repository.InvoiceRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    private val repository: InvoiceRepository
) : ViewModel() {

    private val _state = MutableStateFlow(InvoicesUiState())
    val state: StateFlow<InvoicesUiState> = _state.asStateFlow()

    /**
     * Advances only on a success that reports a next page, so a failed loadMore retries the same
     * page.
     */
    private var page = 1
    private val items = mutableListOf<InvoiceDto>()
    /** The running load; a reset cancels it, so a page it was fetching is never added. */
    private var loadJob: Job? = null

    init { load(reset = true) }

    fun setFilter(status: String?) {
        // Same status, null included, skips the reload; storing it first lets load send it with
        // the request.
        if (status == _state.value.status) return
        _state.value = _state.value.copy(status = status)
        load(reset = true)
    }

    fun refresh() = load(reset = true)

    fun loadMore() {
        val s = _state.value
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
                // viewModelScope starts on the main thread immediately, so when called from the
                // main thread this flag is set before loadMore returns and a second call is
                // refused.
                _state.value = _state.value.copy(loadingMore = true)
            }
            when (val result = repository.list(_state.value.status, page)) {
                is ApiResult.Success -> {
                    items += result.data.items
                    // Missing meta counts as no next page. Example: page 1 reports a next page, so
                    // page becomes 2 and hasMore is true; if page 2 reports none, page stays 2 and
                    // loadMore stops.
                    val hasMore = result.data.meta?.hasNextPage == true
                    if (hasMore) page++
                    _state.value = _state.value.copy(
                        loading = false,
                        loadingMore = false,
                        error = null,
                        items = items.toList(),
                        hasMore = hasMore
                    )
                }
                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false,
                    loadingMore = false,
                    error = result.error.userMessage
                )
            }
        }
    }
}
