/*
 * Wraps each auth API call in safeApiCall so it returns an ApiResult instead of throwing, and
 * keeps lasting state in SessionManager: the appointment-booking flag after a config fetch, the
 * bearer token after OTP verification, and a clear on logout. The profile calls unwrap the
 * response's user field and turn a missing user into an UNKNOWN failure. Login runs as requestOtp,
 * optionally resendOtp, then verifyOtp with a sendId. The companion offers helpers that normalize
 * and validate mobile numbers.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiException
import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.ErrorCodes
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.core.session.SessionManager
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.data.remote.AuthApi
import ir.caldara.provider.data.remote.dto.AuthConfigDto
import ir.caldara.provider.data.remote.dto.MePatchBody
import ir.caldara.provider.data.remote.dto.OtpRequestBody
import ir.caldara.provider.data.remote.dto.OtpRequestResultDto
import ir.caldara.provider.data.remote.dto.OtpResendBody
import ir.caldara.provider.data.remote.dto.OtpVerifyBody
import ir.caldara.provider.data.remote.dto.UserDto
import ir.caldara.provider.data.remote.dto.VerifyResultDto

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

@Singleton
class AuthRepository @Inject constructor(
    private val api: AuthApi,
    private val json: Json,
    private val session: SessionManager,
) {
    suspend fun config(): ApiResult<AuthConfigDto> = safeApiCall(json) { api.config() }

    /**
     * Fetches the auth config and persists whether the appointment-booking
     * module is enabled. Failures leave the stored flag untouched.
     */
    suspend fun refreshFeatures() {
        val res = config()
        if (res is ApiResult.Success) {
            // A success whose features block or appointmentBooking field is null stores false, so
            // the module is switched off rather than left at its old value.
            session.appointmentBookingEnabled = res.data.features?.appointmentBooking ?: false
        }
    }

    /**
     * Reads only the stored flag, with no network call, so it shows the result of the last
     * successful refreshFeatures.
     */
    fun appointmentBookingEnabled(): Boolean = session.appointmentBookingEnabled

    suspend fun requestOtp(mobile: String, method: String? = null): ApiResult<OtpRequestResultDto> =
        safeApiCall(json) { api.requestOtp(OtpRequestBody(mobile, method)) }

    suspend fun resendOtp(sendId: String, method: String? = null): ApiResult<OtpRequestResultDto> =
        safeApiCall(json) { api.resendOtp(OtpResendBody(sendId, method)) }

    /** On success the bearer token is persisted. */
    suspend fun verifyOtp(sendId: String, code: String, remember: Boolean = true): ApiResult<VerifyResultDto> {
        val res = safeApiCall(json) { api.verifyOtp(OtpVerifyBody(sendId, code, remember)) }
        if (res is ApiResult.Success) {
            // A failed verification leaves any existing token in place.
            session.token = res.data.token
        }
        return res
    }

    /** Fetches the current user; a response without a user maps to an unknown_error failure. */
    suspend fun me(): ApiResult<UserDto> {
        val res = safeApiCall(json) { api.me() }
        // Turning a null user into a Failure means callers never receive a Success without a user.
        return when (res) {
            is ApiResult.Success -> res.data.user?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(ApiException(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null)))
            is ApiResult.Failure -> res
        }
    }

    /** PATCH first/last name. */
    suspend fun patchMe(firstName: String?, lastName: String?): ApiResult<UserDto> {
        val res = safeApiCall(json) { api.patchMe(MePatchBody(firstName, lastName)) }
        return when (res) {
            is ApiResult.Success -> res.data.user?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(ApiException(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null)))
            is ApiResult.Failure -> res
        }
    }

    /** Uploads a new avatar image as a multipart part. */
    suspend fun uploadAvatar(bytes: ByteArray, mime: String): ApiResult<UserDto> {
        // Files.imagePart builds the part from the given bytes and mime, and nothing here checks
        // the size or type of the image.
        val res = safeApiCall(json) { api.uploadAvatar(Files.imagePart(bytes, mime)) }
        return when (res) {
            is ApiResult.Success -> res.data.user?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(ApiException(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null)))
            is ApiResult.Failure -> res
        }
    }

    /** Best-effort server invalidation, then always clear the local session. */
    suspend fun logout(): ApiResult<Unit> {
        // The result is discarded, so a network or server failure still goes on to clear the
        // session and the method still returns Success.
        safeApiCall(json) { api.logout() }
        session.clear()
        return ApiResult.Success(Unit)
    }

    /**
     * Delegates to SessionManager, whose token is set by verifyOtp and removed by logout or
     * clearSession.
     */
    fun isLoggedIn(): Boolean = session.isLoggedIn()

    /** Local-only logout. */
    fun clearSession() = session.clear()

    companion object {
        // Matches exactly 11 characters, "09" followed by nine digits.
        private val MOBILE_REGEX = Regex("^09\\d{9}$")

        /** Accepts fa / 0098 / international and normalizes to 09XXXXXXXXX. */
        fun normalizeMobile(input: String): String {
            // Persian digits are converted first so the prefix checks and the ASCII \d of
            // MOBILE_REGEX see Latin digits.
            var m = PersianDigits.toEnglish(input).trim()
                .replace(" ", "").replace("-", "").replace("(", "").replace(")", "")
            // For example, "+989121234567", "00989121234567", "989121234567" and "9121234567" all
            // become "09121234567". Any other input passes through unchanged and unvalidated.
            m = when {
                m.startsWith("+98") -> "0" + m.substring(3)
                m.startsWith("0098") -> "0" + m.substring(4)
                // The length check stops a 98-prefixed input of any other length from being cut.
                m.startsWith("98") && m.length == 12 -> "0" + m.substring(2)
                !m.startsWith("0") && m.length == 10 -> "0$m"
                else -> m
            }
            return m
        }

        // Expects input already normalized, because a raw "+98..." number fails the anchored
        // regex.
        fun isValidMobile(mobile: String): Boolean = MOBILE_REGEX.matches(mobile)
    }
}
