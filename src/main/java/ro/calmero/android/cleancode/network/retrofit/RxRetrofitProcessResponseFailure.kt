/*
 * Processes a Retrofit response inside a reactive chain and returns the response that should flow
 * on. Token handling matches the callback variant, except that the sent token comes from
 * RequestTokensInputProvider rather than the request header. Error responses whose body converts
 * to the model are returned as Response.success wrapping that model, so downstream sees them as
 * successful. Missing or unconvertible error bodies go to processFailure, and the original error
 * response is returned.
 */
package ro.calmero.android.cleancode.network.retrofit

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Headers
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

import ro.calmero.android.cleancode._common.extensions.shouldProcessToken
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.network.RequestTokensCacheProvider
import ro.calmero.android.cleancode.network.RequestTokensInputProvider
import ro.calmero.android.cleancode.network.retrofit.Constants.KEY_HEADER_TOKENS
import ro.calmero.android.responses.BaseResponseEmag

class RxRetrofitProcessResponseFailure(private val tokensCacheProvider: RequestTokensCacheProvider,
                                       private val tokensInputProvider: RequestTokensInputProvider) : RxProcessResponseFailure {

    override fun <T> processResponse(retrofit: Retrofit, typeOfT: Type, response: Response<T>): Response<T> {
        if (response.isSuccessful) {
            val parsedResponseBody = response.body()
            val headers = response.headers()
            // The rebuilt response is discarded here; the original response, with its real status
            // and headers, is returned.
            processSuccessfulParsedResponse(parsedResponseBody, headers)
            return response
        } else {
            val responseBody = response.errorBody()
            if (responseBody != null) {
                val headers = response.headers()
                return processUnsuccessfulResponseBody(retrofit, typeOfT, responseBody, headers, response)
            } else {
                val throwable = InvalidResponseDataException("Bad request with null response body")
                processFailure(throwable)
                return response
            }
        }
    }

    private fun <T> processSuccessfulParsedResponse(parsedResponseBody: T?, headers: Headers): Response<T>
            = if (parsedResponseBody is BaseResponseEmag) {
        val sentAuthorization = tokensInputProvider.getTokens()
        val receivedAuthorization = headers[KEY_HEADER_TOKENS]
        if (parsedResponseBody.shouldProcessToken()) {
            ProcessRequestTokens.processTokens(sentAuthorization, receivedAuthorization)
        }
        tokensCacheProvider.saveTokens(receivedAuthorization)
        // Response.success builds a new 200 response holding only the body, so the original
        // headers and status code are not carried over.
        Response.success(parsedResponseBody)
    } else Response.success(parsedResponseBody)

    private fun <T> processUnsuccessfulResponseBody(retrofit: Retrofit, typeOfT: Type, responseBody: ResponseBody, headers: Headers, response: Response<T>) =
            try {
                val parsedResponseBody = convertResponseBodyToModel<T>(retrofit, typeOfT, responseBody)
                processSuccessfulParsedResponse(parsedResponseBody, headers)
            } catch (throwable: Throwable) {
                processFailure(throwable)
                // On conversion failure the untouched error response is passed downstream.
                response
            }

    @Throws(IOException::class)
    private fun <T> convertResponseBodyToModel(retrofit: Retrofit, typeOfT: Type, responseBody: ResponseBody): T {
        val converter = retrofit.responseBodyConverter<T>(typeOfT, arrayOf())
        // A null converter result throws here and is caught by the caller's Throwable handler.
        return converter.convert(responseBody)!!
    }

    override fun processFailure(throwable: Throwable?) {
    }

}
