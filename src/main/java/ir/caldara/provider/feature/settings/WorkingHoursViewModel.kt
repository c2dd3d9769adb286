/*
 * Holds the weekly working-hours schedule for a settings screen and keeps it in step with the
 * working-hours repository. load runs once at construction and fetches the server's days, which
 * buildWeek turns into a full seven-day list in state. The setters edit that list only locally,
 * and save sends it back and replaces it with the server's reply. Loading, saving and error flags
 * live in state, while save's one-off messages go out through events.
 */
package ir.caldara.provider.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.data.remote.dto.WorkingHourDto
import ir.caldara.provider.data.repository.ProviderRepository
import ir.caldara.provider.data.repository.WorkingHoursRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WorkingHoursViewModel @Inject constructor(
    private val repository: WorkingHoursRepository,
    providers: ProviderRepository,
) : ViewModel() {

    /**
     * Read once at construction, so a later change in the current role is not reflected in this
     * instance.
     */
    private val canManage: Boolean = Roles.canConfigure(providers.currentRole())

    private val _state = MutableStateFlow(WorkingHoursUiState(canManage = canManage))
    val state: StateFlow<WorkingHoursUiState> = _state.asStateFlow()

    /**
     * With no replay, a message emitted while nothing collects is dropped; the one extra buffer
     * slot holds a message for a slow collector so emit need not wait.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // The error is cleared before each fetch; on failure the previous days stay in state
            // and only the error is set.
            _state.value = _state.value.copy(loading = true, error = null)
            when (val result = repository.get()) {
                is ApiResult.Success -> _state.value = _state.value.copy(
                    loading = false,
                    days = buildWeek(result.data),
                )
                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false,
                    error = result.error.userMessage,
                )
            }
        }
    }

    /** Ensure all 7 weekdays exist, filling missing ones as closed (09:00–18:00 defaults). */
    private fun buildWeek(server: List<WorkingHourDto>): List<DayHours> {
        // If the server repeats a weekday, the last entry wins; weekdays outside 0..6 are ignored.
        val byDay = server.associateBy { it.weekday }
        // Example: a server list holding only weekday 2 (10:00–16:00, open) yields seven days
        // where day 2 is open 10:00–16:00 and the other six are closed at 09:00–18:00.
        return (0..6).map { weekday ->
            val existing = byDay[weekday]
            DayHours(
                weekday = weekday,
                isClosed = existing?.isClosed ?: (existing?.openTime == null),
                openTime = existing?.openTime ?: "09:00",
                closeTime = existing?.closeTime ?: "18:00",
            )
        }
    }

    /**
     * A weekday not in the list leaves the days unchanged; nothing is sent until save.
     */
    private fun update(weekday: Int, transform: (DayHours) -> DayHours) {
        _state.value = _state.value.copy(
            days = _state.value.days.map { if (it.weekday == weekday) transform(it) else it },
        )
    }

    fun setClosed(weekday: Int, closed: Boolean) = update(weekday) { it.copy(isClosed = closed) }
    fun setOpen(weekday: Int, time: String) = update(weekday) { it.copy(openTime = time) }
    fun setClose(weekday: Int, time: String) = update(weekday) { it.copy(closeTime = time) }

    fun save() {
        if (_state.value.saving) return
        // The payload is built before launching, so it captures the edits present when save was
        // called. Closed days send null times.
        val payload = _state.value.days.map {
            WorkingHourDto(
                weekday = it.weekday,
                openTime = if (it.isClosed) null else it.openTime,
                closeTime = if (it.isClosed) null else it.closeTime,
                isClosed = it.isClosed,
            )
        }
        viewModelScope.launch {
            _state.value = _state.value.copy(saving = true)
            when (val result = repository.replace(payload)) {
                is ApiResult.Success -> {
                    // On success the server's reply replaces the local edits; on failure the edits
                    // are kept so the user can retry.
                    _state.value = _state.value.copy(saving = false, days = buildWeek(result.data))
                    _events.emit("ذخیره شد")
                }
                is ApiResult.Failure -> {
                    _state.value = _state.value.copy(saving = false)
                    _events.emit(result.error.userMessage)
                }
            }
        }
    }
}
