/*
 * Serializable plate parts; all four string fields have no defaults, so each is required when
 * decoding.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlatePartsDto(
    val left: String,
    val letter: String,
    val middle: String,
    val region: String,
)
