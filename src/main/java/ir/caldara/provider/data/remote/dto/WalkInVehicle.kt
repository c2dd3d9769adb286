package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The plate is required; brand, model and color are left out when null.
 */
@Serializable
data class WalkInVehicle(
    val plate: PlatePartsDto,
    val brand: String? = null,
    val model: String? = null,
    val color: String? = null,
)
