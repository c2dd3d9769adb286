/*
 * Verifies the OTP sent to a mobile number and controls resending it behind a countdown. The
 * mobile, send id, code length and resend delay are read once from the saved navigation arguments,
 * and the countdown starts at construction. Verify and resend both go through AuthRepository and
 * show progress or errors in state. Success is delivered as a one-off event on a buffered channel.
 * A successful resend replaces sendId, so later verifies use the newest code's id.
 */
package ir.caldara.provider.feature.auth.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** حداقل طول کد OTP. */
private const val MIN_CODE_LENGTH = 4

/**
 * منطق صفحهٔ تأیید کد OTP: تأیید، ارسال مجدد و شمارش معکوس.
 * شماره از SavedStateHandle می‌آید.
 */
@HiltViewModel
class OtpViewModel @Inject constructor(
    private val repository: AuthRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    val mobile: String = savedState.get<String>("mobile").orEmpty()
    /**
     * A var because a successful resend replaces it; a missing argument gives an empty id.
     */
    private var sendId: String = savedState.get<String>("sendId").orEmpty()
    /**
     * The defaults of 6 digits and 120 seconds apply only when the argument is absent.
     */
    val codeLength: Int = savedState.get<Int>("codeLength") ?: 6
    private val initialResend: Int = savedState.get<Int>("resendAfter") ?: 120

    private val _state = MutableStateFlow<OtpUiState>(OtpUiState.Idle)
    val state: StateFlow<OtpUiState> = _state.asStateFlow()

    /**
     * Starts at the full delay so the value is right before the timer's first tick.
     */
    private val _secondsLeft = MutableStateFlow(initialResend)
    val secondsLeft: StateFlow<Int> = _secondsLeft.asStateFlow()

    /**
     * Held until the screen collects them, so a verify that ends while the screen is stopped
     * still navigates once it is back.
     */
    private val _events = Channel<OtpEvent>(Channel.BUFFERED)
    val events: Flow<OtpEvent> = _events.receiveAsFlow()

    private var timerJob: Job? = null

    init {
        startTimer(initialResend)
    }

    fun verify(rawCode: String) {
        val code = PersianDigits.toEnglish(rawCode).trim()
        // The length check runs on the converted, trimmed text; with MIN_CODE_LENGTH 4, a
        // 3-character entry sets Error and sends nothing.
        if (code.length < MIN_CODE_LENGTH) {
            _state.value = OtpUiState.Error("کد تأیید را کامل وارد کنید.")
            return
        }
        viewModelScope.launch {
            _state.value = OtpUiState.Loading
            // On success the state stays Loading and only the Verified event is sent, carrying
            // whether the user is new.
            when (val result = repository.verifyOtp(sendId, code, true)) {
                is ApiResult.Success -> _events.send(OtpEvent.Verified(result.data.isNewUser))
                is ApiResult.Failure -> _state.value = OtpUiState.Error(result.error.userMessage)
            }
        }
    }

    fun resend() {
        // Calls made while the countdown is above zero do nothing.
        if (_secondsLeft.value > 0) return
        viewModelScope.launch {
            _state.value = OtpUiState.Loading
            when (val result = repository.resendOtp(sendId)) {
                is ApiResult.Success -> {
                    // Stored before the timer restarts, so a verify after this uses the new code's
                    // id.
                    sendId = result.data.sendId
                    _state.value = OtpUiState.Idle
                    // The countdown restarts from the delay the server returned for the new code.
                    startTimer(result.data.resendAfter)
                    _events.send(OtpEvent.Resent)
                }
                is ApiResult.Failure -> _state.value = OtpUiState.Error(result.error.userMessage)
            }
        }
    }

    fun clearError() {
        if (_state.value is OtpUiState.Error) _state.value = OtpUiState.Idle
    }

    private fun startTimer(seconds: Int) {
        // Cancelling the old job keeps two loops from both decrementing secondsLeft.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var remaining = seconds
            _secondsLeft.value = remaining
            // For seconds = 3 the flow shows 3, 2, 1, 0 one second apart; zero or a negative value
            // is published once and the loop never runs.
            while (remaining > 0) {
                delay(1_000)
                remaining--
                _secondsLeft.value = remaining
            }
        }
    }
}
