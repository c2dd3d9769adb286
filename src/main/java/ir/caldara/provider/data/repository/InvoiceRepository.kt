/*
 * Sends each invoice request through safeApiCall with the shared Json instance and returns an
 * ApiResult. The single-invoice methods unwrap the response's invoice field on success and return
 * failures unchanged, while list returns the page as received.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.core.network.ApiResult
import ir.caldara.provider.core.network.Page
import ir.caldara.provider.core.network.safeApiCall
import ir.caldara.provider.data.remote.ProviderInvoiceApi
import ir.caldara.provider.data.remote.dto.InvoiceDto
import ir.caldara.provider.data.remote.dto.IssueInvoiceBody
import ir.caldara.provider.data.remote.dto.PaymentBody

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json

/** Provider-scoped invoices. */
@Singleton
class InvoiceRepository @Inject constructor(private val api: ProviderInvoiceApi, private val json: Json) {
    /**
     * With the defaults, status is null and page is 1; the page comes back without changes.
     */
    suspend fun list(status: String? = null, page: Int = 1): ApiResult<Page<InvoiceDto>> =
        safeApiCall(json) { api.list(status, page) }

    /**
     * On success, the invoice is taken out of the response wrapper and put in a new Success; a
     * Failure is returned as r.
     */
    suspend fun get(id: Long): ApiResult<InvoiceDto> =
        when (val r = safeApiCall(json) { api.get(id) }) { is ApiResult.Success -> ApiResult.Success(r.data.invoice); is ApiResult.Failure -> r }

    /**
     * discount, tax and note go into IssueInvoiceBody as given, nulls included.
     */
    suspend fun issueFromOrder(orderId: Long, discount: Long?, tax: Long?, note: String?): ApiResult<InvoiceDto> =
        when (val r = safeApiCall(json) { api.issueFromOrder(orderId, IssueInvoiceBody(discount, tax, note)) }) { is ApiResult.Success -> ApiResult.Success(r.data.invoice); is ApiResult.Failure -> r }

    /**
     * amount, method and reference are bundled into a PaymentBody.
     */
    suspend fun addPayment(id: Long, amount: Long, method: String?, reference: String?): ApiResult<InvoiceDto> =
        when (val r = safeApiCall(json) { api.addPayment(id, PaymentBody(amount, method, reference)) }) { is ApiResult.Success -> ApiResult.Success(r.data.invoice); is ApiResult.Failure -> r }

    /**
     * Returns the invoice from the response after the void call, using the same unwrapping as get.
     */
    suspend fun void(id: Long): ApiResult<InvoiceDto> =
        when (val r = safeApiCall(json) { api.void(id) }) { is ApiResult.Success -> ApiResult.Success(r.data.invoice); is ApiResult.Failure -> r }
}
