/*
 * Maps the provider service catalog onto ProviderServiceApi, running each call through safeApiCall
 * with the injected Json and then reshaping only the Success payload. list keeps just the items,
 * create and update keep the nested service, which may be null even on Success, and delete drops
 * the body entirely. Every Failure is returned untouched, so callers handle errors the same way
 * across all four operations.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.ProviderServiceApi
import ir.caldara.provider.data.remote.dto.ServiceBody
import ir.caldara.provider.data.remote.dto.ServiceDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/** Provider service catalog CRUD. list returns the page items; create/update unwrap the `service` envelope. */
@Singleton
class ServiceCatalogRepository @Inject constructor(
    private val api: ProviderServiceApi,
    private val json: Json,
) {
    /**
     * No page argument is sent, and the items list becomes the whole result; any other fields of
     * the response are discarded.
     */
    suspend fun list(): ApiResult<List<ServiceDto>> =
        safeApiCall(json) { api.list() }.let { r ->
            when (r) {
                is ApiResult.Success -> ApiResult.Success(r.data.items)
                is ApiResult.Failure -> r
            }
        }

    suspend fun create(
        title: String,
        description: String?,
        priceRial: Long?,
        durationMin: Int?,
        isActive: Boolean,
    ): ApiResult<ServiceDto?> =
        safeApiCall(json) {
            // priceRial is sent under the body's price field, and the nullable description, price
            // and duration are passed through as null rather than defaulted here.
            api.create(
                ServiceBody(
                    title = title,
                    description = description,
                    price = priceRial,
                    durationMin = durationMin,
                    isActive = isActive,
                ),
            )
        }.let { r ->
            when (r) {
                is ApiResult.Success -> ApiResult.Success(r.data.service)
                is ApiResult.Failure -> r
            }
        }

    suspend fun update(
        id: Long,
        title: String,
        description: String?,
        priceRial: Long?,
        durationMin: Int?,
        isActive: Boolean,
    ): ApiResult<ServiceDto?> =
        safeApiCall(json) {
            // The id travels separately from the body, which is built exactly as in create, so any
            // change to the field mapping has to be made in both places.
            api.update(
                id,
                ServiceBody(
                    title = title,
                    description = description,
                    price = priceRial,
                    durationMin = durationMin,
                    isActive = isActive,
                ),
            )
        }.let { r ->
            when (r) {
                is ApiResult.Success -> ApiResult.Success(r.data.service)
                is ApiResult.Failure -> r
            }
        }

    /**
     * Whatever body the delete call returns is replaced by Unit, so a Success only signals that
     * the request went through.
     */
    suspend fun delete(id: Long): ApiResult<Unit> =
        safeApiCall(json) { api.delete(id) }.let { r ->
            when (r) {
                is ApiResult.Success -> ApiResult.Success(Unit)
                is ApiResult.Failure -> r
            }
        }
}
