/*
 * Serializable walk-in request: a required vehicle, with an optional customer and odometer reading
 * that default to null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalkInBody(
    val vehicle: WalkInVehicle,
    val customer: WalkInCustomer? = null,
    val odometerIn: Long? = null,
)
