/*
 * Holds a paged list of reviews for the UI and lets the user post replies to them. Every load
 * writes into one backing list and page counter, then publishes a copy of that list in the
 * StateFlow. A reset clears both and starts again from page 1, while loadMore appends the next
 * page. Replies replace the matching item in place. One-off messages for the user go out through a
 * separate events flow.
 */
package ir.caldara.provider.feature.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.ReviewDto
import ir.caldara.provider.data.repository.ProviderRepository
import ir.caldara.provider.data.repository.ReviewRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ReviewsViewModel — فهرست امتیازهای ارائه‌دهنده و پاسخ دادن به آن‌ها.
 */
@HiltViewModel
class ReviewsViewModel @Inject constructor(
    private val repository: ReviewRepository,
    providers: ProviderRepository,
) : ViewModel() {

    /**
     * Read once, when the view model is created, so a role change takes effect only in a new
     * instance.
     */
    private val canManage = Roles.canConfigure(providers.currentRole())

    private val _state = MutableStateFlow(ReviewsUiState(canManage = canManage))
    val state: StateFlow<ReviewsUiState> = _state.asStateFlow()

    /**
     * With no replay, a message sent while nothing collects is dropped. The single extra slot lets
     * one message wait for a slow collector without suspending the sender.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * This is the page the next request will fetch, not the last one loaded.
     */
    private var page = 1
    private val items = mutableListOf<ReviewDto>()
    /** The running load; a reset cancels it, so a page it was fetching is never added. */
    private var loadJob: Job? = null

    init { load(reset = true) }

    fun refresh() = load(reset = true)

    fun loadMore() {
        // Skips the call while any load is running or once the server has reported no further
        // page.
        if (_state.value.loading || _state.value.loadingMore || !_state.value.hasMore) return
        load(reset = false)
    }

    private fun load(reset: Boolean) {
        if (reset) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (reset) {
                // Only the backing list is cleared here, so the UI keeps showing the old items
                // until the first page arrives.
                page = 1; items.clear()
                _state.value = _state.value.copy(loading = true, error = null)
            } else {
                _state.value = _state.value.copy(loadingMore = true)
            }
            when (val result = repository.list(page)) {
                is ApiResult.Success -> {
                    items.addAll(result.data.items)
                    // A missing meta counts as the last page.
                    val hasNext = result.data.meta?.hasNextPage ?: false
                    // For example, page 1 reporting a next page moves this to 2 for the next
                    // loadMore. On the last page it stays put and hasMore turns false.
                    if (hasNext) page++
                    _state.value = _state.value.copy(
                        loading = false, loadingMore = false, error = null,
                        items = items.toList(), summary = result.data.summary, hasMore = hasNext,
                    )
                }
                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false, loadingMore = false, error = result.error.userMessage,
                )
            }
        }
    }

    /** پاسخ به امتیاز. بعد از پاسخ، نظر فهرست به‌روز می‌شود. */
    fun reply(reviewId: Long, text: String) {
        // A blank reply is rejected before any request is sent; the server receives the text
        // trimmed.
        if (text.isBlank()) { viewModelScope.launch { _events.emit("متن پاسخ خالی است.") }; return }
        if (_state.value.actionInProgress) return
        viewModelScope.launch {
            _state.value = _state.value.copy(actionInProgress = true)
            when (val result = repository.reply(reviewId, text.trim())) {
                is ApiResult.Success -> {
                    val idx = items.indexOfFirst { it.id == reviewId }
                    // If the review is no longer in the list, for example after a refresh, the
                    // list stays as it is but the success message is still sent.
                    if (idx >= 0) items[idx] = result.data
                    _state.value = _state.value.copy(actionInProgress = false, items = items.toList())
                    _events.emit("پاسخ ثبت شد")
                }
                is ApiResult.Failure -> {
                    _state.value = _state.value.copy(actionInProgress = false)
                    _events.emit(result.error.userMessage)
                }
            }
        }
    }
}
