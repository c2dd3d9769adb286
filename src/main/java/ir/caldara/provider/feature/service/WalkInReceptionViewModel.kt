/*
 * Backs the walk-in reception screen by checking the plate pieces, turning them into English
 * digits and passing them, along with the optional car and customer details, to the service order
 * repository. Each public action checks its input at once and sets an Error state without a
 * network call if it fails; otherwise it starts a coroutine that goes to Loading and then to Idle,
 * Error or an emitted result. Lookup results go out on two shared flows, and a newly created order
 * id goes out on a buffered channel. The lookups and the submit do not depend on each other and
 * can be called in any order.
 */
package ir.caldara.provider.feature.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.dto.PlatePartsDto
import ir.caldara.provider.data.remote.dto.ReceptionCustomerLookup
import ir.caldara.provider.data.remote.dto.ReceptionVehicleLookup
import ir.caldara.provider.data.remote.dto.WalkInCustomer
import ir.caldara.provider.data.remote.dto.WalkInVehicle
import ir.caldara.provider.data.repository.AuthRepository
import ir.caldara.provider.data.repository.ServiceOrderRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Drives the walk-in reception screen: a short form, plate lookup, phone lookup,
 * and creating the service order. On success it emits the new order id.
 */
@HiltViewModel
class WalkInReceptionViewModel @Inject constructor(
    private val repository: ServiceOrderRepository
) : ViewModel() {

    private val _state = MutableStateFlow<WalkInUiState>(WalkInUiState.Idle)
    val state: StateFlow<WalkInUiState> = _state.asStateFlow()

    /**
     * With no replay, a lookup result emitted while nothing is collecting is dropped, unlike
     * created; the one-slot buffer only keeps emit from waiting on a slow collector.
     */
    private val _vehicleLookup = MutableSharedFlow<ReceptionVehicleLookup>(extraBufferCapacity = 1)
    val vehicleLookup: SharedFlow<ReceptionVehicleLookup> = _vehicleLookup.asSharedFlow()

    private val _customerLookup = MutableSharedFlow<ReceptionCustomerLookup>(extraBufferCapacity = 1)
    val customerLookup: SharedFlow<ReceptionCustomerLookup> = _customerLookup.asSharedFlow()

    /**
     * Held until the screen collects it, so an order created while the screen is stopped still
     * opens once it is back.
     */
    private val _created = Channel<Long>(Channel.BUFFERED)
    val created: Flow<Long> = _created.receiveAsFlow()

    /**
     * All four plate pieces must be non-empty after conversion and trimming; for example, a left
     * piece of "۱۲ " becomes "12", but a blank middle piece stops here with the plate error.
     */
    fun lookupVehicle(left: String, letter: String, middle: String, region: String) {
        val l = digits(left)
        val m = digits(middle)
        val r = digits(region)
        val lt = letter.trim()
        if (l.isEmpty() || lt.isEmpty() || m.isEmpty() || r.isEmpty()) {
            _state.value = WalkInUiState.Error("پلاک را کامل وارد کنید.")
            return
        }
        viewModelScope.launch {
            _state.value = WalkInUiState.Loading
            when (val result = repository.lookupVehicle(l, lt, m, r)) {
                is ApiResult.Success -> {
                    // State returns to Idle before the result is emitted, so the screen leaves its
                    // loading view even if nobody takes the result.
                    _state.value = WalkInUiState.Idle
                    _vehicleLookup.emit(result.data)
                }
                is ApiResult.Failure -> _state.value = WalkInUiState.Error(result.error.userMessage)
            }
        }
    }

    fun lookupCustomer(mobile: String) {
        val m = mobile.trim()
        if (m.isEmpty()) {
            _state.value = WalkInUiState.Error("شماره موبایل را وارد کنید.")
            return
        }
        viewModelScope.launch {
            _state.value = WalkInUiState.Loading
            // The trimmed number is normalized inside the coroutine, after Loading is shown, and
            // only the normalized form reaches the repository.
            val normalized = AuthRepository.normalizeMobile(m)
            when (val result = repository.lookupCustomer(normalized)) {
                is ApiResult.Success -> {
                    _state.value = WalkInUiState.Idle
                    _customerLookup.emit(result.data)
                }
                is ApiResult.Failure -> _state.value = WalkInUiState.Error(result.error.userMessage)
            }
        }
    }

    fun submit(form: WalkInForm) {
        val l = digits(form.left)
        val m = digits(form.middle)
        val r = digits(form.region)
        val letter = form.letter.trim()
        if (l.isEmpty() || letter.isEmpty() || m.isEmpty() || r.isEmpty()) {
            _state.value = WalkInUiState.Error("پلاک را کامل وارد کنید.")
            return
        }
        val vehicle = WalkInVehicle(
            plate = PlatePartsDto(left = l, letter = letter, middle = m, region = r),
            brand = norm(form.brand),
            model = norm(form.model),
            color = norm(form.color)
        )
        // A blank mobile becomes null and is never normalized.
        val normalizedMobile = form.mobile?.takeIf { it.isNotBlank() }?.let {
            AuthRepository.normalizeMobile(it)
        }
        // A customer is sent only if at least one of mobile, first name or last name has text; if
        // all three are blank or null, customer is null.
        val hasCustomer = normalizedMobile != null ||
            !form.firstName.isNullOrBlank() || !form.lastName.isNullOrBlank()
        val customer = if (!hasCustomer) null else WalkInCustomer(
            mobile = normalizedMobile,
            firstName = norm(form.firstName),
            lastName = norm(form.lastName)
        )
        // "۱۲۳۴۵" becomes 12345L, while a blank value, text that is not a number such as "12a", or
        // a number too large for a Long all become null, and no error is shown.
        val odo = form.odometer?.let { digits(it) }?.takeIf { it.isNotEmpty() }?.toLongOrNull()
        viewModelScope.launch {
            _state.value = WalkInUiState.Loading
            when (val result = repository.createWalkIn(vehicle, customer, odo)) {
                is ApiResult.Success -> _created.send(result.data.id)
                is ApiResult.Failure -> _state.value = WalkInUiState.Error(result.error.userMessage)
            }
        }
    }

    /**
     * Only an Error is reset, so a Loading state from a request still running is kept.
     */
    fun clearError() {
        if (_state.value is WalkInUiState.Error) _state.value = WalkInUiState.Idle
    }

    /**
     * Null becomes an empty string, so callers can check completeness with isEmpty alone.
     */
    private fun digits(s: String?) = PersianDigits.toEnglish(s.orEmpty()).trim()
    /**
     * Whitespace-only input becomes null rather than an empty string.
     */
    private fun norm(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
}
