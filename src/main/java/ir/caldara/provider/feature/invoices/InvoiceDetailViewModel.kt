/*
 * Loads one invoice by the id from saved navigation state and exposes it as a Loading, Content or
 * Error state flow, with one-off messages on a separate event flow. Payment and void actions share
 * one guarded path that works only while content is shown. That path marks the content busy,
 * replaces it with the server's updated invoice on success, or restores the earlier snapshot on
 * failure.
 */
package ir.caldara.provider.feature.invoices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.data.repository.InvoiceRepository
import ir.caldara.provider.data.repository.ProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InvoiceDetailViewModel @Inject constructor(
    private val repository: InvoiceRepository,
    providers: ProviderRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument falls back to 0, which is still passed to every repository call.
     */
    private val id: Long = savedState.get<Long>("invoiceId") ?: 0L
    /**
     * Worked out once at construction, so a later role change does not show until a new instance
     * is created.
     */
    private val canManage = Roles.canFinance(providers.currentRole())

    private val _state = MutableStateFlow<InvoiceDetailUiState>(InvoiceDetailUiState.Loading)
    val state: StateFlow<InvoiceDetailUiState> = _state.asStateFlow()

    /**
     * One buffer slot keeps emit from suspending while a collector is busy. With no collector,
     * messages are dropped.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Set first so a retry replaces any Error or Content with Loading.
            _state.value = InvoiceDetailUiState.Loading
            _state.value = when (val result = repository.get(id)) {
                is ApiResult.Success -> InvoiceDetailUiState.Content(result.data, canManage, false)
                is ApiResult.Failure -> InvoiceDetailUiState.Error(result.error.userMessage)
            }
        }
    }

    fun addPayment(amount: Long, method: String, reference: String?) {
        doAction { repository.addPayment(id, amount, method, reference) }
    }

    fun void() {
        doAction { repository.void(id) }
    }

    // Runs an invoice action unless content is missing or another action is still running.
    private fun doAction(block: suspend () -> ApiResult<InvoiceDto>) {
        // In Loading or Error state, the action is silently ignored.
        val content = _state.value as? InvoiceDetailUiState.Content ?: return
        if (content.actionInProgress) return
        viewModelScope.launch {
            // viewModelScope runs on Main.immediate, so this flag is set before addPayment or
            // void returns, and a second tap in the same frame is refused by the guard above.
            _state.value = content.copy(actionInProgress = true)
            when (val result = block()) {
                is ApiResult.Success -> {
                    // A fresh Content built from the returned invoice also clears the busy flag.
                    _state.value = InvoiceDetailUiState.Content(result.data, canManage, false)
                    _events.emit("انجام شد")
                }
                is ApiResult.Failure -> {
                    // Restores the snapshot taken before launch, so the invoice shown before the
                    // action stays.
                    _state.value = content.copy(actionInProgress = false)
                    _events.emit(result.error.userMessage)
                }
            }
        }
    }
}
