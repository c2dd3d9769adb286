/*
 * Wraps each ProviderAppointmentApi call in safeApiCall with the injected Json, so network and
 * parsing outcomes come back as ApiResult rather than thrown errors. list hands back the page as
 * received. get, confirm, cancel and complete receive an envelope and unwrap its appointment field
 * on success, while a Failure passes through untouched. The repository holds no state besides api
 * and json, so calls need no particular order.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.ProviderAppointmentApi
import ir.caldara.provider.data.remote.dto.AppointmentDto
import ir.caldara.provider.data.remote.dto.CancelBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class AppointmentRepository @Inject constructor(
    private val api: ProviderAppointmentApi,
    private val json: Json,
) {
    // -------------------------------------------------------------------------
    // Reads
    // -------------------------------------------------------------------------

    suspend fun list(
        date: String? = null,
        status: String? = null,
        page: Int = 1,
    ): ApiResult<Page<AppointmentDto>> =
        safeApiCall(json) { api.list(date, status, page) }

    /**
     * The same unwrap pattern is repeated in every single-appointment call: only Success is
     * rebuilt around result.data.appointment, and any Failure is returned as the same object.
     */
    suspend fun get(id: Long): ApiResult<AppointmentDto> =
        when (val result = safeApiCall(json) { api.get(id) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.appointment)
            is ApiResult.Failure -> result
        }

    // -------------------------------------------------------------------------
    // Writes — each returns the AppointmentDto from the response envelope
    // -------------------------------------------------------------------------

    suspend fun confirm(id: Long): ApiResult<AppointmentDto> =
        when (val result = safeApiCall(json) { api.confirm(id) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.appointment)
            is ApiResult.Failure -> result
        }

    /**
     * Trimming runs inside the safeApiCall block before the request is built. A reason of "  "
     * becomes null, and " late " is sent as "late".
     */
    suspend fun cancel(id: Long, reason: String?): ApiResult<AppointmentDto> =
        when (val result = safeApiCall(json) {
            // Blank reasons are sent as null
            val trimmed = reason?.trim()?.takeIf { it.isNotEmpty() }
            api.cancel(id, CancelBody(trimmed))
        }) {
            is ApiResult.Success -> ApiResult.Success(result.data.appointment)
            is ApiResult.Failure -> result
        }

    suspend fun complete(id: Long): ApiResult<AppointmentDto> =
        when (val result = safeApiCall(json) { api.complete(id) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.appointment)
            is ApiResult.Failure -> result
        }
}
