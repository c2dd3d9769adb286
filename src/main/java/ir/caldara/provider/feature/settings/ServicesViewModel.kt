/*
 * Holds the service catalog screen state and runs its list, create/update and delete calls against
 * the catalog repository. The state flow carries lasting status, while the events flow carries
 * one-off user messages. Save and delete both check the actionInProgress flag before starting, and
 * each successful write calls load() so the list is refetched.
 */
package ir.caldara.provider.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Money
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.repository.ProviderRepository
import ir.caldara.provider.data.repository.ServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val catalog: ServiceCatalogRepository,
    providers: ProviderRepository,
) : ViewModel() {

    /**
     * Computed once from the role at construction; a later role change is not picked up by this
     * ViewModel.
     */
    private val canManage = Roles.canConfigure(providers.currentRole())

    private val _state = MutableStateFlow(ServicesUiState(canManage = canManage))
    val state: StateFlow<ServicesUiState> = _state.asStateFlow()

    /**
     * With no replay, messages emitted while nothing collects are dropped; the one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    init {
        // Fetching starts as soon as the ViewModel is created, so the screen needs no explicit
        // first call.
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Clears any earlier error but keeps the old items, so the previous list stays visible
            // while reloading.
            _state.value = _state.value.copy(loading = true, error = null)
            // On failure items are left unchanged, so a failed refresh keeps the last good list
            // alongside the error.
            when (val r = catalog.list()) {
                is ApiResult.Success -> _state.value = _state.value.copy(loading = false, items = r.data)
                is ApiResult.Failure -> _state.value = _state.value.copy(loading = false, error = r.error.userMessage)
            }
        }
    }

    /** [priceToman] is entered in Toman and stored as Rial. [id] == null -> create. */
    fun save(
        id: Long?,
        title: String,
        description: String?,
        priceToman: Long?,
        durationMin: Int?,
        isActive: Boolean,
    ) {
        // Validation runs before the busy check, so a blank title reports its message even while
        // another write is running.
        if (title.isBlank()) {
            viewModelScope.launch { _events.emit("عنوان خدمت الزامی است.") }
            return
        }
        // A save or delete requested while one is running is ignored without any message.
        if (_state.value.actionInProgress) return
        // A null price stays null rather than becoming zero.
        val priceRial = priceToman?.let { Money.tomanToRial(it) }
        viewModelScope.launch {
            _state.value = _state.value.copy(actionInProgress = true)
            val result = if (id != null) {
                catalog.update(id, title.trim(), description?.trim(), priceRial, durationMin, isActive)
            } else {
                catalog.create(title.trim(), description?.trim(), priceRial, durationMin, isActive)
            }
            // Cleared before branching on the result, so the flag is reset on both success and
            // failure.
            _state.value = _state.value.copy(actionInProgress = false)
            when (result) {
                is ApiResult.Success -> {
                    _events.emit("ذخیره شد")
                    // Refetches instead of patching items locally, so the list shows what the
                    // server now returns.
                    load()
                }
                is ApiResult.Failure -> _events.emit(result.error.userMessage)
            }
        }
    }

    fun delete(id: Long) {
        if (_state.value.actionInProgress) return
        viewModelScope.launch {
            _state.value = _state.value.copy(actionInProgress = true)
            // Delete has no local validation; only the busy flag guards it.
            val result = catalog.delete(id)
            _state.value = _state.value.copy(actionInProgress = false)
            when (result) {
                is ApiResult.Success -> {
                    _events.emit("حذف شد")
                    load()
                }
                is ApiResult.Failure -> _events.emit(result.error.userMessage)
            }
        }
    }
}
