/*
 * Pairs a plan code with an optional nested SubscriptionDto, and either may be absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponseDto(
    val planCode: String? = null,
    val subscription: SubscriptionDto? = null,
)
