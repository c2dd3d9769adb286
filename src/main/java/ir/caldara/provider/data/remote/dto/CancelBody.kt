/*
 * Serializable body holding one optional reason, which stays null unless given.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelBody(val reason: String? = null)
