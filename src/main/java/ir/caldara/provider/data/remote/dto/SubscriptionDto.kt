/*
 * Carries one subscription record decoded by kotlinx.serialization, with its dates and status kept
 * as raw strings.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON with missing keys still decode.
 */
@Serializable
data class SubscriptionDto(
    val id: Long? = null,
    val planCode: String? = null,
    val price: Long? = null,
    val status: String? = null,
    val startedAt: String? = null,
    val expiresAt: String? = null,
    val createdAt: String? = null,
)
