/*
 * Exception holding an optional error code and parsed error response; with no message, its text
 * comes from the code, e.g. "API Error: code=404" or "API Error: code=null".
 */
package ro.calmero.android.core.network

import ro.calmero.android.cleancode._common.network.response.ApiResponse

class ApiException(
    private val code: Int? = null,
    private val errorResponse: ApiResponse<*>? = null,
    message: String? = null
) : Exception(message ?: "API Error: code=$code") {

    fun getCode(): Int? = code

    fun getErrorResponse(): ApiResponse<*>? = errorResponse
}
