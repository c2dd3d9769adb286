package ir.caldara.provider.core.network

import kotlinx.serialization.Serializable

/**
 * Success body of every endpoint: `{"status":"ok","data": <payload>}`. Only [data] is required;
 * error bodies are read as [ErrorEnvelope] instead.
 */
@Serializable
data class ApiEnvelope<T>(
    val status: String? = null,
    val data: T,
)
