/*
 * Runs a suspending API call on a dispatcher, IO by default, and turns its outcome into a kotlin
 * Result. Success gives the value. An HttpException gives an ApiException with the HTTP code and
 * parsed error body. An IOException gives a NetworkException, and anything else gives an
 * ApiException with no code.
 */
package ro.calmero.android.core.network

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ro.calmero.android.cleancode._common.network.response.ApiResponse

/**
 * Wraps API call to Result representation
 */
object GenericResultApiHelper {

    /**
     * Wraps API call to Result representation
     */
    suspend fun <T : Any> makeApiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        apiCall: suspend () -> T
    ): Result<T> = withContext(dispatcher) {
        // Rethrows a coroutine CancellationException so cancellation propagates; every other
        // Throwable becomes an error result.
        try {
            Result.success(apiCall())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // For example, a 500 response with a JSON error body becomes genericError(code = 500,
            // errorResponse = that body parsed).
            when (throwable) {
                is HttpException -> {
                    val errorResponse = parseErrorBody(throwable)
                    Result.genericError(code = throwable.code(), errorResponse = errorResponse)
                }
                is IOException -> Result.networkError()
                else -> Result.genericError()
            }
        }
    }

    private fun parseErrorBody(throwable: HttpException): ApiResponse<*>? {
        return try {
            // A missing response or body becomes an empty string, for which Gson returns null; the
            // non-null declaration below then throws, so the catch returns null.
            val errorBody = throwable.response()?.errorBody()?.string().orEmpty()
            val gson = Gson()
            val errorResponse: ApiResponse<*> = gson.fromJson(errorBody, ApiResponse::class.java)
            errorResponse
        } catch (e: Exception) {
            null
        }
    }
}
