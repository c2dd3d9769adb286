/*
 * Reads and replaces working hours through WorkingHoursApi. Both calls go through safeApiCall,
 * unwrap the response's items on success and return failures unchanged.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.WorkingHoursApi
import ir.caldara.provider.data.remote.dto.WorkingHourDto
import ir.caldara.provider.data.remote.dto.WorkingHoursReplaceBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class WorkingHoursRepository @Inject constructor(
    private val api: WorkingHoursApi,
    private val json: Json,
) {
    suspend fun get(): ApiResult<List<WorkingHourDto>> =
        when (val r = safeApiCall(json) { api.get() }) {
            is ApiResult.Success -> ApiResult.Success(r.data.items)
            is ApiResult.Failure -> r
        }

    /**
     * Sends the full list wrapped in WorkingHoursReplaceBody. On success it returns the items from
     * the server's response, not the days passed in.
     */
    suspend fun replace(days: List<WorkingHourDto>): ApiResult<List<WorkingHourDto>> =
        when (val r = safeApiCall(json) { api.replace(WorkingHoursReplaceBody(days)) }) {
            is ApiResult.Success -> ApiResult.Success(r.data.items)
            is ApiResult.Failure -> r
        }
}
