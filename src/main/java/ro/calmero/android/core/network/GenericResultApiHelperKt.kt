/*
 * Stores API failures inside a kotlin Result as exceptions, ApiException for generic errors and
 * NetworkException for network errors. The readers pull back the code, the error body or the
 * network flag, and give null or false for results without those exceptions.
 */
package ro.calmero.android.core.network

import ro.calmero.android.cleancode._common.network.response.ApiResponse

fun <T> Result.Companion.genericError(code: Int? = null, errorResponse: ApiResponse<*>? = null): Result<T> =
    failure(ApiException(code, errorResponse))

fun <T> Result.Companion.networkError(): Result<T> =
    failure(NetworkException())

fun <T> Result<T>.apiErrorCode(): Int? {
    val exception = exceptionOrNull()
    return (exception as? ApiException)?.getCode()
}

fun <T> Result<T>.errorResponse(): ApiResponse<*>? {
    val exception = exceptionOrNull() as? ApiException
    return exception?.getErrorResponse()
}

fun <T> Result<T>.isNetworkError(): Boolean =
    exceptionOrNull() is NetworkException
