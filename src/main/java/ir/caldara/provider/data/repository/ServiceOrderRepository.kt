/*
 * Wraps the provider's remote service-order and appointment APIs so the rest of the app receives
 * results as ApiResult values. Every method runs its request through safeApiCall with the injected
 * Json. Most order-changing calls unwrap the response envelope to the full updated
 * ServiceOrderDto, so a caller can swap in the fresh order instead of patching its own copy. Photo
 * calls unwrap the photo list, the single photo or the deleted flag. List, lookup, search and
 * customer-file calls return the decoded response unchanged.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.core.util.Files
import ir.caldara.provider.data.remote.ProviderAppointmentApi
import ir.caldara.provider.data.remote.ProviderServiceOrderApi
import ir.caldara.provider.data.remote.dto.CustomerFileDto
import ir.caldara.provider.data.remote.dto.OrderItemBody
import ir.caldara.provider.data.remote.dto.OrderPatchBody
import ir.caldara.provider.data.remote.dto.OrderStatusBody
import ir.caldara.provider.data.remote.dto.ReceptionBody
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.data.remote.dto.ReceptionCustomerLookup
import ir.caldara.provider.data.remote.dto.ReceptionVehicleInfo
import ir.caldara.provider.data.remote.dto.ReceptionVehicleLookup
import ir.caldara.provider.data.remote.dto.ServiceOrderDto
import ir.caldara.provider.data.remote.dto.ServiceOrderPhotoDto
import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto
import ir.caldara.provider.data.remote.dto.WalkInBody
import ir.caldara.provider.data.remote.dto.WalkInCustomer
import ir.caldara.provider.data.remote.dto.WalkInVehicle

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

/**
 * Keeps no state of its own between calls, so sharing the single instance leaves the calls
 * independent of each other.
 */
@Singleton
class ServiceOrderRepository @Inject constructor(
    private val api: ProviderServiceOrderApi,
    private val appointmentApi: ProviderAppointmentApi,
    private val json: Json,
) {
    /**
     * Filters and page are forwarded unchanged and the page wrapper is returned as decoded, with
     * no envelope unwrapping, unlike get.
     */
    suspend fun list(status: String? = null, page: Int = 1, date: String? = null, from: String? = null, to: String? = null): ApiResult<Page<ServiceOrderSummaryDto>> =
        safeApiCall(json) { api.list(status, page, date, from, to) }

    // Unwraps the service order from the envelope on success; failures pass through unchanged.
    suspend fun get(id: Long): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.get(id) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * The four parts are forwarded exactly as given; no trimming or validation happens here.
     */
    suspend fun lookupVehicle(left: String, letter: String, middle: String, region: String): ApiResult<ReceptionVehicleLookup> =
        safeApiCall(json) { api.lookupVehicle(left, letter, middle, region) }

    suspend fun lookupCustomer(mobile: String): ApiResult<ReceptionCustomerLookup> =
        safeApiCall(json) { api.lookupCustomer(mobile) }

    /**
     * Only vehicle is required, while customer and odometerIn may be null. The created order is
     * unwrapped from the envelope the same way get does it.
     */
    suspend fun createWalkIn(vehicle: WalkInVehicle, customer: WalkInCustomer?, odometerIn: Long?): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.createWalkIn(WalkInBody(vehicle, customer, odometerIn)) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * Goes through appointmentApi rather than the order API, yet still returns the service order
     * created from that appointment.
     */
    suspend fun receptionFromAppointment(appointmentId: Long, odometerIn: Long?): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { appointmentApi.reception(appointmentId, ReceptionBody(odometerIn)) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * The status string is sent without checking it against any known set. On success the caller
     * receives the whole order after the change.
     */
    suspend fun setStatus(id: Long, status: String, note: String?): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.status(id, OrderStatusBody(status, note)) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * Each argument left at its default is sent as null. For example, patch(5, warranty = "x")
     * builds a body whose other three fields are null.
     */
    suspend fun patch(
        id: Long,
        technicianNote: String? = null,
        recommendations: String? = null,
        warranty: String? = null,
        odometerIn: Long? = null,
    ): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.patch(id, OrderPatchBody(technicianNote, recommendations, warranty, odometerIn)) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * Returns the whole updated order rather than the new item, so totals and the item list come
     * back together.
     */
    suspend fun addItem(id: Long, type: String, title: String, description: String?, quantity: Int?, unitPrice: Long?): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.addItem(id, OrderItemBody(type, title, description, quantity, unitPrice)) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    /**
     * Like addItem, the result is the order as it stands after removal.
     */
    suspend fun deleteItem(id: Long, itemId: Long): ApiResult<ServiceOrderDto> =
        when (val result = safeApiCall(json) { api.deleteItem(id, itemId) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.serviceOrder)
            is ApiResult.Failure -> result
        }

    suspend fun photos(orderId: Long): ApiResult<List<ServiceOrderPhotoDto>> =
        when (val result = safeApiCall(json) { api.photos(orderId) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.photos)
            is ApiResult.Failure -> result
        }

    /**
     * The part name joins stage and the current time in milliseconds, e.g. stage "before" at
     * 1700000000000 gives "before_1700000000000". A null stage gives "null_" followed by the time.
     * A Success may carry a null photo.
     */
    suspend fun uploadPhoto(orderId: Long, bytes: ByteArray, mime: String?, stage: String?): ApiResult<ServiceOrderPhotoDto?> =
        when (val result = safeApiCall(json) { api.uploadPhoto(orderId, Files.imagePart(bytes, mime, "${stage}_${System.currentTimeMillis()}")) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.photo)
            is ApiResult.Failure -> result
        }

    /**
     * A Success can still hold false, so callers must check the flag as well as the result type.
     */
    suspend fun deletePhoto(orderId: Long, photoId: Long): ApiResult<Boolean> =
        when (val result = safeApiCall(json) { api.deletePhoto(orderId, photoId) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.deleted)
            is ApiResult.Failure -> result
        }

    /**
     * A blank or whitespace-only query becomes null, while a non-blank one is sent untrimmed, e.g.
     * " ab" stays " ab".
     */
    suspend fun customers(q: String?, page: Int = 1): ApiResult<Page<ReceptionCustomerInfo>> =
        safeApiCall(json) { api.customers(q?.takeIf { it.isNotBlank() }, page) }

    suspend fun vehicles(q: String?, page: Int = 1): ApiResult<Page<ReceptionVehicleInfo>> =
        safeApiCall(json) { api.vehicles(q?.takeIf { it.isNotBlank() }, page) }

    /**
     * The customer file is returned as decoded, without unwrapping.
     */
    suspend fun customerFile(id: Long): ApiResult<CustomerFileDto> = safeApiCall(json) { api.customerFile(id) }
}
