/*
 * Wraps one invoice under an "invoice" key; decoding fails if that key is missing.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceEnvelope(val invoice: InvoiceDto)
