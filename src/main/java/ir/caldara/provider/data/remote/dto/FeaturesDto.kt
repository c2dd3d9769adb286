/*
 * Serializable feature flags; any flag absent when decoding defaults to false.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesDto(
    val walletTopup: Boolean = false,
    val appointmentBooking: Boolean = false
)
