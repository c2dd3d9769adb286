/*
 * Backs an appointment detail screen: it loads one appointment, by the id from saved state, into a
 * state flow of Loading, Content or Error, and runs confirm, complete, cancel and reception
 * actions against it. An action starts only while Content is shown and no action is running, and
 * it marks the content busy while it waits. Success replaces the content, and failure restores the
 * earlier content. Messages go out on events, and a created order id goes out on receptionCreated.
 */
package ir.caldara.provider.feature.appointments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.data.repository.AppointmentRepository
import ir.caldara.provider.data.repository.AuthRepository
import ir.caldara.provider.data.repository.ProviderRepository
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AppointmentDetailViewModel @Inject constructor(
    private val repository: AppointmentRepository,
    private val serviceOrders: ServiceOrderRepository,
    private val auth: AuthRepository,
    providers: ProviderRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing appointmentId argument falls back to 0, which is then passed to the repository
     * like any other id.
     */
    private val id: Long = savedState["appointmentId"] ?: 0L
    /**
     * The role and booking flag are read once, at construction, and copied into every Content
     * built here.
     */
    private val canManage = Roles.canOperate(providers.currentRole())
    private val bookingEnabled = auth.appointmentBookingEnabled()

    private val _state = MutableStateFlow<DetailUiState>(DetailUiState.Loading)
    val state: StateFlow<DetailUiState> = _state.asStateFlow()

    /**
     * With no replay, a value emitted while nothing collects is lost; the one-slot buffer only
     * absorbs a slow collector.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    private val _receptionCreated = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val receptionCreated: SharedFlow<Long> = _receptionCreated.asSharedFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Each load, including the first one from init and the reload after reception, shows
            // Loading before the result.
            _state.value = DetailUiState.Loading
            _state.value = when (val r = repository.get(id)) {
                is ApiResult.Success -> DetailUiState.Content(r.data, canManage, bookingEnabled, false)
                is ApiResult.Failure -> DetailUiState.Error(r.error.userMessage)
            }
        }
    }

    fun confirm() = doAction { repository.confirm(id) }
    fun complete() = doAction { repository.complete(id) }
    fun cancel(reason: String?) = doAction { repository.cancel(id, reason) }

    fun reception(odometer: Long?) {
        // Requests are ignored unless content is shown and no action is already running, so two
        // actions never overlap.
        val content = _state.value as? DetailUiState.Content ?: return
        if (content.actionInProgress) return
        viewModelScope.launch {
            _state.value = content.copy(actionInProgress = true)
            // On success the new order id is emitted and the appointment is reloaded, which also
            // clears the in-progress flag.
            when (val r = serviceOrders.receptionFromAppointment(id, odometer)) {
                is ApiResult.Success -> { _receptionCreated.emit(r.data.id); load() }
                is ApiResult.Failure -> {
                    // On failure the content captured before the request is put back with the busy
                    // flag cleared, and then the error text is emitted.
                    _state.value = content.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }

    /**
     * This is the shared path for confirm, complete and cancel. The returned appointment replaces
     * the content directly without a reload, and a fixed success message is emitted.
     */
    private fun doAction(block: suspend () -> ApiResult<AppointmentDto>) {
        val content = _state.value as? DetailUiState.Content ?: return
        if (content.actionInProgress) return
        viewModelScope.launch {
            _state.value = content.copy(actionInProgress = true)
            when (val r = block()) {
                is ApiResult.Success -> {
                    _state.value = DetailUiState.Content(r.data, canManage, bookingEnabled, false)
                    _events.emit("انجام شد")
                }
                is ApiResult.Failure -> {
                    _state.value = content.copy(actionInProgress = false)
                    _events.emit(r.error.userMessage)
                }
            }
        }
    }
}
