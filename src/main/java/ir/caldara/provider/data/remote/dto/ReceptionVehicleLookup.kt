/*
 * Serializable vehicle lookup result: a found flag plus optional vehicle and customer records, all
 * defaulting to absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReceptionVehicleLookup(
    val found: Boolean = false,
    val vehicle: ReceptionVehicleInfo? = null,
    val customer: ReceptionCustomerInfo? = null,
)
