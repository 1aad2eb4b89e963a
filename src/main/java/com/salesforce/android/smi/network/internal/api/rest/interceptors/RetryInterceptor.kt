package com.salesforce.android.smi.network.internal.api.rest.interceptors

import com.salesforce.android.smi.network.internal.util.fibonacci
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries a request that failed with an IO error or a server error (5xx), up to [maxRetries]
 * times, waiting fibonacci(attempt) seconds before each retry.
 */
internal class RetryInterceptor private constructor(private val maxRetries: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.code < SERVER_ERROR || attempt >= maxRetries) return response
                response.close()
            } catch (e: IOException) {
                if (attempt >= maxRetries) throw e
            }
            attempt++
            Thread.sleep(fibonacci(attempt) * MILLIS_PER_SECOND)
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val SERVER_ERROR = 500
        private const val MILLIS_PER_SECOND = 1000L

        fun create(): RetryInterceptor = RetryInterceptor(MAX_RETRIES)
    }
}
