/*
 * Declares Retrofit endpoints for listing and fetching invoices, issuing one from a service order,
 * recording payments and voiding. Every mutating call returns an InvoiceEnvelope.
 */
package ir.caldara.provider.data.remote

import ir.caldara.provider.core.network.ApiEnvelope
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.data.remote.dto.InvoiceEnvelope
import ir.caldara.provider.data.remote.dto.IssueInvoiceBody
import ir.caldara.provider.data.remote.dto.PaymentBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderInvoiceApi {

    @GET("provider/invoices")
    suspend fun list(
        @Query("status") status: String? = null,
        @Query("page") page: Int? = null,
    ): ApiEnvelope<Page<InvoiceDto>>

    @GET("provider/invoices/{id}")
    suspend fun get(@Path("id") id: Long): ApiEnvelope<InvoiceEnvelope>

    /**
     * Invoices are created under the service-order path, so the ID here is the order's, not an
     * invoice's.
     */
    @POST("provider/service-orders/{orderId}/invoice")
    suspend fun issueFromOrder(
        @Path("orderId") orderId: Long,
        @Body body: IssueInvoiceBody,
    ): ApiEnvelope<InvoiceEnvelope>

    /**
     * Each call records one payment, described by PaymentBody, against the invoice named in the
     * path.
     */
    @POST("provider/invoices/{id}/payments")
    suspend fun addPayment(
        @Path("id") id: Long,
        @Body body: PaymentBody,
    ): ApiEnvelope<InvoiceEnvelope>

    @POST("provider/invoices/{id}/void")
    suspend fun void(@Path("id") id: Long): ApiEnvelope<InvoiceEnvelope>
}
