package ro.calmero.android.core.network.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ro.calmero.android.core.network.ABTestStore

internal class ABTestsInterceptor(
    private val abTestStore: ABTestStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Nothing is added when the store has no header string.
        val modifiedRequest = request.newBuilder()
            // Read the latest AB Test allocation and add it to the request header
            .apply { abTestStore.getAsHeaderString().takeIf { it.isNotEmpty() }?.let { addHeader(headerToSend, it) } }
            .build()

        val response = chain.proceed(modifiedRequest)

        // Store the allocation and expiry values returned by the server
        val expiredValue = response.headers[headerToReadExpired]
        val newValue = response.headers[headerToSend]
        // This runs on every response, whatever its status code.
        abTestStore.store(newValue, expiredValue)

        return response
    }

    companion object {
        const val headerToSend: String = "X-AB-Tests-Allocation"
        const val headerToReadExpired: String = "X-AB-Tests-Allocation-Expired"
    }
}
