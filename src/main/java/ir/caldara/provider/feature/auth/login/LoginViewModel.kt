/*
 * Turns a typed mobile number into an OTP request: submit normalizes and validates it locally,
 * then asks AuthRepository to send a code. Progress and failures are published through the state
 * flow. A successful request is published once through the event flow, with the send id, resend
 * delay and code length, after state returns to Idle. A number that fails validation never reaches
 * the repository.
 */
package ir.caldara.provider.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.data.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** منطق صفحهٔ ورود با شماره موبایل. */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<LoginUiState>(LoginUiState.Idle)
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped; the one extra
     * slot lets emit return without waiting on a slow collector.
     */
    private val _events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<LoginEvent> = _events.asSharedFlow()

    /** ورودی خام کاربر نرمال می‌شود و فقط در صورت معتبر بودن درخواست OTP ارسال می‌شود. */
    fun submit(rawMobile: String) {
        val normalized = AuthRepository.normalizeMobile(rawMobile)
        // The check runs on the normalized value, and a rejected number only sets Error without
        // launching a request.
        if (!AuthRepository.isValidMobile(normalized)) {
            _state.value = LoginUiState.Error("شماره موبایل نامعتبر است (مثال: ۰۹۱۲۳۴۵۶۷۸۹).")
            return
        }
        viewModelScope.launch {
            _state.value = LoginUiState.Loading
            when (val result = repository.requestOtp(normalized)) {
                is ApiResult.Success -> {
                    // State goes back to Idle before the event, so the form is not left showing
                    // Loading after the screen moves on.
                    _state.value = LoginUiState.Idle
                    _events.emit(
                        LoginEvent.OtpRequested(
                            mobile = normalized,
                            sendId = result.data.sendId,
                            resendAfter = result.data.resendAfter,
                            codeLength = result.data.codeLength,
                        ),
                    )
                }
                is ApiResult.Failure -> _state.value = LoginUiState.Error(result.error.userMessage)
            }
        }
    }

    /**
     * Only an Error is reset, so dismissing a message cannot clear the Loading state of a request
     * still running.
     */
    fun clearError() {
        if (_state.value is LoginUiState.Error) _state.value = LoginUiState.Idle
    }
}
