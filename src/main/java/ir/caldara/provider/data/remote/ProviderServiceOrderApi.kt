/*
 * Declares the Retrofit suspend calls for a provider's service orders, reception lookups, order
 * photos and customer and vehicle listings, and every call returns an ApiEnvelope. Retrofit builds
 * the implementation: each {id} segment is filled from a Long, and a nullable query parameter left
 * null is dropped from the URL. Calls that change an order answer with a ServiceOrderEnvelope, so
 * a caller can take the returned order as its new state.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.CustomerFileDto
import ir.caldara.provider.data.remote.dto.OrderItemBody
import ir.caldara.provider.data.remote.dto.OrderPatchBody
import ir.caldara.provider.data.remote.dto.OrderStatusBody
import ir.caldara.provider.data.remote.dto.PhotoDeleteResult
import ir.caldara.provider.data.remote.dto.PhotoUploadResult
import ir.caldara.provider.data.remote.dto.PhotosResult
import ir.caldara.provider.data.remote.dto.ReceptionCustomerInfo
import ir.caldara.provider.data.remote.dto.ReceptionCustomerLookup
import ir.caldara.provider.data.remote.dto.ReceptionVehicleInfo
import ir.caldara.provider.data.remote.dto.ReceptionVehicleLookup
import ir.caldara.provider.data.remote.dto.ServiceOrderEnvelope
import ir.caldara.provider.data.remote.dto.ServiceOrderSummaryDto
import ir.caldara.provider.data.remote.dto.WalkInBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service-order API of the provider module, under the `provider/...` paths.
 */
interface ProviderServiceOrderApi {

    // ---- List / detail -------------------------------------------------------------------

    @GET("provider/service-orders")
    suspend fun list(
        @Query("status") status: String? = null,
        @Query("page") page: Int? = null,
        @Query("date") date: String? = null,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
    ): ApiEnvelope<Page<ServiceOrderSummaryDto>>

    /**
     * Fetches one order by id; the same path with PATCH is patch, and the reply uses the same
     * ServiceOrderEnvelope that the mutating calls return.
     */
    @GET("provider/service-orders/{id}")
    suspend fun get(@Path("id") id: Long): ApiEnvelope<ServiceOrderEnvelope>

    // ---- Status change: POST to the order's /status ----------------------------------------

    @POST("provider/service-orders/{id}/status")
    suspend fun status(@Path("id") id: Long, @Body body: OrderStatusBody): ApiEnvelope<ServiceOrderEnvelope>

    // ---- Walk-in ---------------------------------------------------------------------------

    @POST("provider/service-orders")
    suspend fun createWalkIn(@Body body: WalkInBody): ApiEnvelope<ServiceOrderEnvelope>

    // ---- Customer/vehicle lookups ----------------------------------------------------------

    @GET("provider/reception/customer")
    suspend fun lookupCustomer(@Query("mobile") mobile: String): ApiEnvelope<ReceptionCustomerLookup>

    /**
     * The plate goes out as four separate query values named left, letter, middle and region. None
     * is nullable, so all four always appear in the URL, and Retrofit URL-encodes each one.
     */
    @GET("provider/reception/vehicle")
    suspend fun lookupVehicle(
        @Query("left") left: String,
        @Query("letter") letter: String,
        @Query("middle") middle: String,
        @Query("region") region: String,
    ): ApiEnvelope<ReceptionVehicleLookup>

    // ---- Order edits and items --------------------------------------------------------------

    @PATCH("provider/service-orders/{id}")
    suspend fun patch(@Path("id") id: Long, @Body body: OrderPatchBody): ApiEnvelope<ServiceOrderEnvelope>

    /**
     * Adds an item under the order's items path. The reply is the whole order envelope rather than
     * just the new item, so the caller gets the order as it stands after the addition.
     */
    @POST("provider/service-orders/{id}/items")
    suspend fun addItem(@Path("id") id: Long, @Body body: OrderItemBody): ApiEnvelope<ServiceOrderEnvelope>

    /**
     * Both ids are path segments, with itemId nested under the order id. The reply is again the
     * whole order rather than a bare acknowledgement.
     */
    @DELETE("provider/service-orders/{id}/items/{itemId}")
    suspend fun deleteItem(@Path("id") id: Long, @Path("itemId") itemId: Long): ApiEnvelope<ServiceOrderEnvelope>

    // ---- Photos ----------------------------------------------------------------------------

    @GET("provider/service-orders/{id}/photos")
    suspend fun photos(@Path("id") id: Long): ApiEnvelope<PhotosResult>

    /**
     * Multipart is required for the Part parameter. Because that parameter is a
     * MultipartBody.Part, the annotation carries no part name, so the caller must build the part
     * with its own form name, filename and media type. This call shares its path with the GET
     * photos listing.
     */
    @Multipart
    @POST("provider/service-orders/{id}/photos")
    suspend fun uploadPhoto(
        @Path("id") id: Long,
        @Part file: MultipartBody.Part,
    ): ApiEnvelope<PhotoUploadResult>

    /**
     * Removes one photo nested under the order. Unlike the item calls, it answers with a
     * PhotoDeleteResult, not the order.
     */
    @DELETE("provider/service-orders/{id}/photos/{photoId}")
    suspend fun deletePhoto(@Path("id") id: Long, @Path("photoId") photoId: Long): ApiEnvelope<PhotoDeleteResult>

    // ---- Customer & vehicle profiles -------------------------------------------------------

    @GET("provider/customers")
    suspend fun customers(
        @Query("q") q: String? = null,
        @Query("page") page: Int? = null,
    ): ApiEnvelope<Page<ReceptionCustomerInfo>>

    /** This provider's vehicles, optionally filtered by `q`. */
    @GET("provider/vehicles")
    suspend fun vehicles(
        @Query("q") q: String? = null,
        @Query("page") page: Int? = null,
    ): ApiEnvelope<Page<ReceptionVehicleInfo>>

    /**
     * Loads one customer's file by id; the same base path without an id is the paged customers
     * search.
     */
    @GET("provider/customers/{id}")
    suspend fun customerFile(@Path("id") id: Long): ApiEnvelope<CustomerFileDto>
}
