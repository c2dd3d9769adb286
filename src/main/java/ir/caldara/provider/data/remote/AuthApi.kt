/*
 * Declares Retrofit suspend endpoints for OTP authentication, logout and the current user's own
 * profile, each decoding into an ApiEnvelope around a DTO. Paths are relative to the base URL of
 * the Retrofit instance that creates this interface.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.data.remote.dto.AuthConfigDto
import ir.caldara.provider.data.remote.dto.AvatarUploadDto
import ir.caldara.provider.data.remote.dto.LogoutResultDto
import ir.caldara.provider.data.remote.dto.MeDto
import ir.caldara.provider.data.remote.dto.MePatchBody
import ir.caldara.provider.data.remote.dto.OtpRequestBody
import ir.caldara.provider.data.remote.dto.OtpRequestResultDto
import ir.caldara.provider.data.remote.dto.OtpResendBody
import ir.caldara.provider.data.remote.dto.OtpVerifyBody
import ir.caldara.provider.data.remote.dto.VerifyResultDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

/** Auth endpoints + /me self. */
interface AuthApi {

    @GET("auth/config")
    suspend fun config(): ApiEnvelope<AuthConfigDto>

    @POST("auth/otp/request")
    suspend fun requestOtp(@Body body: OtpRequestBody): ApiEnvelope<OtpRequestResultDto>

    /**
     * Resend returns the same result type as the initial request, so both responses can be handled
     * by one code path.
     */
    @POST("auth/otp/resend")
    suspend fun resendOtp(@Body body: OtpResendBody): ApiEnvelope<OtpRequestResultDto>

    @POST("auth/otp/verify")
    suspend fun verifyOtp(@Body body: OtpVerifyBody): ApiEnvelope<VerifyResultDto>

    @POST("auth/logout")
    suspend fun logout(): ApiEnvelope<LogoutResultDto>

    @GET("me")
    suspend fun me(): ApiEnvelope<MeDto>

    /**
     * patchMe returns the updated MeDto, so callers can refresh local state from the response
     * without a separate me call.
     */
    @PATCH("me")
    suspend fun patchMe(@Body body: MePatchBody): ApiEnvelope<MeDto>

    /**
     * The caller must build the MultipartBody.Part, including its part name, file name and media
     * type. Retrofit sends it as given.
     */
    @Multipart
    @POST("me/avatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): ApiEnvelope<AvatarUploadDto>
}
