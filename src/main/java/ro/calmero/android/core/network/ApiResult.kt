/*
 * Sealed outcome of an API call: success with data, a generic error with optional code and error
 * body, or a network error.
 */
package ro.calmero.android.core.network

sealed class ApiResult<out T> {

    data class Success<out T>(
        val data: T
    ) : ApiResult<T>()

    data class GenericError<out T>(
        val code: Int? = null,
        val errorResponse: T? = null
    ) : ApiResult<T>()

    object NetworkError : ApiResult<Nothing>()
}
