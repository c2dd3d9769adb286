/*
 * Holds a lookup result: a found flag, an optional customer and its vehicles.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Defaults fill in any field missing from the decoded input.
 */
@Serializable
data class ReceptionCustomerLookup(
    val found: Boolean = false,
    val customer: ReceptionCustomerInfo? = null,
    val vehicles: List<ReceptionVehicleInfo> = emptyList(),
)
