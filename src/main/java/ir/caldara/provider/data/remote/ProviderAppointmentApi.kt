/*
 * Declares Retrofit endpoints for a provider's appointments: a filtered, paged list and a fetch by
 * ID. It also covers the state-changing actions confirm, reception, complete and cancel, each a
 * POST on the appointment's ID.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.data.remote.dto.AppointmentEnvelope
import ir.caldara.provider.data.remote.dto.CancelBody
import ir.caldara.provider.data.remote.dto.ReceptionBody
import ir.caldara.provider.data.remote.dto.ServiceOrderEnvelope

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderAppointmentApi {

    /**
     * Retrofit omits null query parameters, so list() with no arguments sends no date, status or
     * page filter and gets the server's default result.
     */
    @GET("provider/appointments")
    suspend fun list(
        @Query("date") date: String? = null,
        @Query("status") status: String? = null,
        @Query("page") page: Int? = null,
    ): ApiEnvelope<Page<AppointmentDto>>

    @GET("provider/appointments/{id}")
    suspend fun get(@Path("id") id: Long): ApiEnvelope<AppointmentEnvelope>

    @POST("provider/appointments/{id}/confirm")
    suspend fun confirm(@Path("id") id: Long): ApiEnvelope<AppointmentEnvelope>

    /**
     * Reception is the one action that returns a ServiceOrderEnvelope instead of the appointment.
     */
    @POST("provider/appointments/{id}/reception")
    suspend fun reception(
        @Path("id") id: Long,
        @Body body: ReceptionBody,
    ): ApiEnvelope<ServiceOrderEnvelope>

    @POST("provider/appointments/{id}/complete")
    suspend fun complete(@Path("id") id: Long): ApiEnvelope<AppointmentEnvelope>

    @POST("provider/appointments/{id}/cancel")
    suspend fun cancel(
        @Path("id") id: Long,
        @Body body: CancelBody,
    ): ApiEnvelope<AppointmentEnvelope>
}
