package ro.calmero.android.core.network

import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.internal.RetrofitProvider

/**
 * Wraps API calls into [ApiResult]s: a thrown HTTP error becomes a GenericError carrying its
 * status code and the error body parsed as [ApiResponse], an IO failure becomes NetworkError.
 */
object ApiHelper {

    /**
     * Runs the call on [dispatcher]. The error body of an HTTP error is parsed into
     * [errorResponseType].
     */
    suspend fun <E, T : Any> makeApiCall(
        errorResponseType: Class<in E>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        apiCall: suspend () -> T?
    ): ApiResult<T> = withContext(dispatcher) {
        try {
            // A call that returns no body still counts as a Success, with null data.
            @Suppress("UNCHECKED_CAST")
            ApiResult.Success(apiCall()) as ApiResult<T>
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.toApiResult(errorResponseType)
        }
    }

    /**
     * Repeats the call while [retryHandler] asks for it, waiting [delayTimeValue] [delayUnit]
     * between tries, until [maximumDuration] milliseconds have passed since the first try; then
     * the last answer is returned. A failed call is not repeated.
     */
    suspend fun <T : Any> makeApiCallWithRetry(
        call: suspend () -> T,
        maximumDuration: Long,
        delayUnit: TimeUnit,
        delayTimeValue: Long,
        retryHandler: (T) -> Boolean,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ApiResult<T> = withContext(dispatcher) {
        val start = System.currentTimeMillis()
        try {
            var result = call()
            while (retryHandler(result) && System.currentTimeMillis() - start < maximumDuration) {
                delay(delayUnit.toMillis(delayTimeValue))
                result = call()
            }
            ApiResult.Success(result)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.toApiResult(ApiResponse::class.java)
        }
    }

    /**
     * Opens a server-sent events stream at [url] and emits the data of each event parsed into
     * [responseType]. The flow ends when the server closes the stream.
     */
    fun <T : Any> makeSSEApiCall(url: String, responseType: Class<T>): Flow<T> = flow {
        val client = (RetrofitProvider.builder.callFactory() as OkHttpClient).newBuilder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Event stream failed with code ${response.code}")
            val source = response.body?.source() ?: return@use
            val data = StringBuilder()
            val gson = Gson()
            while (true) {
                val line = source.readUtf8Line() ?: break
                when {
                    // A blank line ends an event.
                    line.isEmpty() -> if (data.isNotEmpty()) {
                        emit(gson.fromJson(data.toString(), responseType))
                        data.setLength(0)
                    }
                    line.startsWith("data:") -> {
                        if (data.isNotEmpty()) data.append('\n')
                        data.append(line.removePrefix("data:").trimStart())
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun <T> Throwable.toApiResult(errorResponseType: Class<*>): ApiResult<T> = when (this) {
        is HttpException -> {
            @Suppress("UNCHECKED_CAST")
            ApiResult.GenericError(code = code(), errorResponse = parseErrorBody(this, errorResponseType) as T?)
        }
        is IOException -> ApiResult.NetworkError
        else -> ApiResult.GenericError()
    }

    /**
     * A missing or unreadable error body gives null.
     */
    private fun parseErrorBody(throwable: HttpException, errorResponseType: Class<*>): Any? = try {
        Gson().fromJson(throwable.response()?.errorBody()?.string().orEmpty(), errorResponseType)
    } catch (e: Exception) {
        null
    }
}
