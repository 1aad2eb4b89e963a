/*
 * Routes a Retrofit response to a callback-style RestApiCallback. Successful responses pass their
 * parsed body on. Error responses have their error body converted to the same model type with the
 * Retrofit instance's converter, so API error payloads reach onResponse like normal results. Only
 * a missing error body or a failed conversion reaches onFailure. Before the callback sees any
 * BaseResponseEmag body, the private wrapper compares the token header sent with the request to
 * the one received, may run ProcessRequestTokens, and stores the received token in the cache.
 */
package ro.calmero.android.cleancode.network.retrofit

import java.lang.reflect.Type

import okhttp3.Headers
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

import ro.calmero.android.cleancode._common.extensions.shouldProcessToken
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.RequestTokensCacheProvider
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.cleancode.network.retrofit.Constants.KEY_HEADER_TOKENS
import ro.calmero.android.responses.BaseResponseEmag

class RetrofitProcessResponseFailure(private val tokensCacheProvider: RequestTokensCacheProvider) : ProcessResponseFailure {

    override fun <T> processResponse(retrofit: Retrofit, typeOfT: Type, response: Response<T>, apiServiceCall: EmagCall<T>, apiCallback: RestApiCallback<T>) {
        if (response.isSuccessful) {
            val parsedResponseBody = response.body()
            val headers = response.headers()
            processSuccessfulParsedResponse(parsedResponseBody, headers, apiServiceCall, apiCallback)
        } else {
            // A null error body is reported as InvalidResponseDataException, so the callback is
            // still notified once.
            val responseBody = response.errorBody()
            if (responseBody != null) {
                val headers = response.headers()
                processUnsuccessfulResponseBody(headers, retrofit, typeOfT, responseBody, apiServiceCall, apiCallback)
            } else {
                val throwable = InvalidResponseDataException("Bad request with null response body")
                processFailure(throwable, apiServiceCall, apiCallback)
            }
        }
    }

    private fun <T> processSuccessfulParsedResponse(parsedResponseBody: T?, headers: Headers, apiServiceCall: EmagCall<T>, apiCallback: RestApiCallback<T>) {
        RestApiCallbackWithCacheTokensWrapper(apiCallback, tokensCacheProvider)
                .onResponse(apiServiceCall, parsedResponseBody, headers)
    }

    private fun <T> processUnsuccessfulResponseBody(headers: Headers, retrofit: Retrofit, typeOfT: Type, responseBody: ResponseBody, apiServiceCall: EmagCall<T>, apiCallback: RestApiCallback<T>) {
        try {
            val parsedResponseBody = parseResponseBody<T>(retrofit, typeOfT, responseBody)
            processSuccessfulParsedResponse(parsedResponseBody, headers, apiServiceCall, apiCallback)
        } catch (throwable: Throwable) {
            processFailure(throwable, apiServiceCall, apiCallback)
        }
    }

    @Throws(Exception::class)
    private fun <T> parseResponseBody(retrofit: Retrofit, typeOfT: Type, responseBody: ResponseBody): T {
        // The empty annotation array means converter selection depends on typeOfT alone.
        val converter = retrofit.responseBodyConverter<T>(typeOfT, arrayOf())
        return converter.convert(responseBody)!!
    }

    override fun <T> processFailure(throwable: Throwable?, apiServiceCall: EmagCall<T>, apiCallback: RestApiCallback<T>) {
        apiCallback.onFailure(apiServiceCall, throwable)
    }

    private class RestApiCallbackWithCacheTokensWrapper<T>(private val callback: RestApiCallback<T>, private val tokensCacheProvider: RequestTokensCacheProvider) {

        fun onResponse(request: EmagCall<T>, response: T?, headers: Headers) {
            // Tokens are handled before the callback runs, so code inside onResponse already sees
            // the newly cached token.
            processRequestTokens(request, response, headers)
            callback.onResponse(request, response)
        }

        private fun processRequestTokens(request: EmagCall<T>, responseBody: T?, headers: Headers?) {
            if (responseBody is BaseResponseEmag) {
                // The sent token is read back from the header of the original OkHttp request.
                val sentAuthorization = request.call.request().header(KEY_HEADER_TOKENS)
                val receivedAuthorization = headers?.get(KEY_HEADER_TOKENS)
                if (responseBody.shouldProcessToken()) {
                    ProcessRequestTokens.processTokens(sentAuthorization, receivedAuthorization)
                }
                // The received header is saved even when shouldProcessToken is false, and even
                // when it is absent.
                tokensCacheProvider.saveTokens(receivedAuthorization)
            }
        }

    }

}
