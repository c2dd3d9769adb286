/*
 * Declares Retrofit endpoints for creating a provider, reading and editing the current provider,
 * and uploading its logo. It also lists the user's memberships and manages members. The singular
 * provider paths carry no ID, so which provider they act on is not chosen by these calls'
 * arguments.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.AddMemberBody
import ir.caldara.provider.data.remote.dto.CreateProviderBody
import ir.caldara.provider.data.remote.dto.CreateProviderResultDto
import ir.caldara.provider.data.remote.dto.LogoUploadDto
import ir.caldara.provider.data.remote.dto.MemberDto
import ir.caldara.provider.data.remote.dto.ProviderContextDto
import ir.caldara.provider.data.remote.dto.ProviderMembershipDto
import ir.caldara.provider.data.remote.dto.ProviderPatchBody

import kotlinx.serialization.json.JsonElement

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** Provider context endpoints. */
interface ProviderApi {

    @POST("providers")
    suspend fun createProvider(@Body body: CreateProviderBody): ApiEnvelope<CreateProviderResultDto>

    @GET("provider")
    suspend fun getProvider(): ApiEnvelope<ProviderContextDto>

    @PATCH("provider")
    suspend fun patchProvider(@Body body: ProviderPatchBody): ApiEnvelope<ProviderContextDto>

    @Multipart
    @POST("provider/logo")
    suspend fun uploadLogo(@Part file: MultipartBody.Part): ApiEnvelope<LogoUploadDto>

    @GET("me/providers")
    suspend fun myProviders(): ApiEnvelope<Page<ProviderMembershipDto>>

    @GET("provider/members")
    suspend fun members(): ApiEnvelope<Page<MemberDto>>

    /**
     * Adding a member returns the whole member page rather than just the new member, so a
     * displayed list can be replaced from the response.
     */
    @POST("provider/members")
    suspend fun addMember(@Body body: AddMemberBody): ApiEnvelope<Page<MemberDto>>

    /**
     * Removal decodes into an untyped JsonElement, so callers depend on the envelope rather than
     * on a typed body.
     */
    @DELETE("provider/members/{userId}")
    suspend fun removeMember(@Path("userId") userId: Long): ApiEnvelope<JsonElement>
}
