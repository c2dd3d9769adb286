/*
 * Declares Retrofit create, read, update and delete endpoints for the provider's service catalog.
 * Create and update share ServiceBody, and both return ServiceEnvelope.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.ServiceBody
import ir.caldara.provider.data.remote.dto.ServiceDto
import ir.caldara.provider.data.remote.dto.ServiceEnvelope

import kotlinx.serialization.json.JsonElement

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ProviderServiceApi {

    /**
     * No page query is sent, so the response holds whatever page the server returns by default.
     */
    @GET("provider/services")
    suspend fun list(): ApiEnvelope<Page<ServiceDto>>

    @POST("provider/services")
    suspend fun create(@Body body: ServiceBody): ApiEnvelope<ServiceEnvelope>

    @PATCH("provider/services/{id}")
    suspend fun update(
        @Path("id") id: Long,
        @Body body: ServiceBody,
    ): ApiEnvelope<ServiceEnvelope>

    /**
     * Deletion decodes into an untyped JsonElement rather than a service DTO.
     */
    @DELETE("provider/services/{id}")
    suspend fun delete(@Path("id") id: Long): ApiEnvelope<JsonElement>
}
