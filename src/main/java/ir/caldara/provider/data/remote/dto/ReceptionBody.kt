package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * A null odometer reading is left out, so the body may be `{}`.
 */
@Serializable
data class ReceptionBody(val odometerIn: Long? = null)
