/*
 * Runs a single server health check by passing the health API call through safeApiCall with the
 * shared Json instance and returning its ApiResult.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.HealthApi
import ir.caldara.provider.data.remote.dto.HealthDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class HealthRepository @Inject constructor(
    private val api: HealthApi,
    private val json: Json,
) {
    suspend fun check(): ApiResult<HealthDto> = safeApiCall(json) { api.health() }
}
