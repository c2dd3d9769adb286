package ir.caldara.provider.core.network

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Runs [block] and returns its envelope's payload as Success. An HTTP error becomes a Failure
 * with the error body's code and message (ErrorCodes.UNKNOWN when the body is no ErrorEnvelope)
 * and the HTTP status; a transport failure becomes ErrorCodes.NETWORK; a body that does not decode,
 * or any other exception, becomes ErrorCodes.UNKNOWN. Cancellation is rethrown.
 */
suspend fun <T> safeApiCall(json: Json, block: suspend () -> ApiEnvelope<T>): ApiResult<T> =
    try {
        ApiResult.Success(block().data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        val error = e.response()?.errorBody()?.string()?.let { body ->
            runCatching { json.decodeFromString(ErrorEnvelope.serializer(), body).error }.getOrNull()
        }
        val code = error?.code ?: ErrorCodes.UNKNOWN
        ApiResult.Failure(ApiException(code, ErrorCodes.messageFor(code, error?.message), e.code(), e))
    } catch (e: IOException) {
        ApiResult.Failure(ApiException(ErrorCodes.NETWORK, ErrorCodes.messageFor(ErrorCodes.NETWORK, null), cause = e))
    } catch (e: Exception) {
        ApiResult.Failure(ApiException(ErrorCodes.UNKNOWN, ErrorCodes.messageFor(ErrorCodes.UNKNOWN, null), cause = e))
    }
