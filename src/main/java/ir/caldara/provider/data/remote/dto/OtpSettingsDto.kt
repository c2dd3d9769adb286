/*
 * Holds one-time-code settings that kotlinx.serialization decodes.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing a key still decodes; for example, an absent
 * length becomes 6.
 */
@Serializable
data class OtpSettingsDto(
    val length      : Int                = 6,
    val ttl         : Int                = 180,
    val resendAfter : Int                = 120,
    val methods     : List<String>       = emptyList(),
)
