/*
 * Declares a single Retrofit suspend call to the health path, returning its result wrapped in
 * ApiEnvelope.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.data.remote.dto.HealthDto

import retrofit2.http.GET

/** Backend healthcheck. */
interface HealthApi {
    @GET("health")
    suspend fun health(): ApiEnvelope<HealthDto>
}
