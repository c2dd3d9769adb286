package ir.caldara.provider.core.network

/**
 * Normalized exception carrying a stable [code] and a user-presentable
 * [userMessage].
 */
class ApiException(
    val code: String,
    val userMessage: String,
    val httpCode: Int? = null,
    cause: Throwable? = null,
) : Exception(userMessage, cause)
