package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.WorkingHourDto
import ir.caldara.provider.data.remote.dto.WorkingHoursReplaceBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Working-hours endpoints. Bulk-replace via `PUT` with a [WorkingHoursReplaceBody].
 */
interface WorkingHoursApi {

    /** `GET /provider/working-hours`. */
    @GET("provider/working-hours")
    suspend fun get(): ApiEnvelope<Page<WorkingHourDto>>

    /** `PUT /provider/working-hours`, returns the stored hours. */
    @PUT("provider/working-hours")
    suspend fun replace(@Body body: WorkingHoursReplaceBody): ApiEnvelope<Page<WorkingHourDto>>
}
