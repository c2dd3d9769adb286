/*
 * Serializable bundle of optional customer info with appointment, service-order and invoice lists,
 * each defaulting to empty when absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CustomerFileDto(
    val customer: ReceptionCustomerInfo? = null,
    val appointments: List<AppointmentDto> = emptyList(),
    val serviceOrders: List<ServiceOrderSummaryDto> = emptyList(),
    val invoices: List<InvoiceDto> = emptyList(),
)
