package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; customerId points at the owner's customer record.
 */
@Serializable
data class ReceptionVehicleInfo(
    val plateDisplay: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val color: String? = null,
    val visitCount: Int? = null,
    val customerId: Long? = null,
)
