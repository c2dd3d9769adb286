/*
 * OkHttp interceptor that copies the session's token and provider id onto each outgoing request as
 * headers, then passes the request on.
 */
package ir.caldara.provider.core.network

import ir.caldara.provider.core.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Authorization: Bearer <token>` and `X-Provider-Id` to every request.
 */
class AuthInterceptor(
    private val session: SessionManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // When no token is stored, the header is left off rather than sent empty.
        session.token?.let { builder.header("Authorization", "Bearer $it") }
        session.providerId?.let { builder.header("X-Provider-Id", it.toString()) }
        return chain.proceed(builder.build())
    }
}
