/*
 * Serializable holder for an optional status string and ApiError; either field decodes as null
 * when absent.
 */
package ir.caldara.provider.core.network

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorEnvelope(
    val status: String? = null,
    val error: ApiError? = null,
)
