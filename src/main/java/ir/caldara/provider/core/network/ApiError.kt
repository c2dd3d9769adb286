/*
 * Serializable error payload in which the code, message and raw JSON details each default to null
 * when missing.
 */
package ir.caldara.provider.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiError(
    val code: String? = null,
    val message: String? = null,
    val details: JsonElement? = null,
)
