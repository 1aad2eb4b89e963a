/*
 * Adds the provider's screen id as the X-APP-SCREEN-ID header on each request when one is set.
 */
package ro.calmero.android.core.network.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ro.calmero.android.core.network.ScreenIdProvider

internal class ScreenIdInterceptor(
    private val screenIdProvider: ScreenIdProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedRequest = request.newBuilder()
            // Add the current screen id as a request header when it is not blank
            .apply {
                // The id is read per request rather than at construction, so the header follows
                // whichever screen is current when the call runs.
                val screenId = screenIdProvider.screenId
                    ?.takeIf { it.isNotBlank() }
                screenId?.let { addHeader("X-APP-SCREEN-ID", it) }
            }
            .build()

        return chain.proceed(modifiedRequest)
    }
}
