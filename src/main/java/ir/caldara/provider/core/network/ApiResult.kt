package ir.caldara.provider.core.network

/**
 * Outcome of a request: either the returned data or a normalized [ApiException].
 */
sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>
    /**
     * Typed as ApiResult<Nothing>, so through covariance a Failure fits any ApiResult<T>.
     */
    data class Failure(val error: ApiException) : ApiResult<Nothing>
}
