/*
 * Adds a fixed source header, the configured generic headers and the generic query parameters to
 * every request before passing it on.
 */
package ro.calmero.android.core.network.internal.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class DeviceInformationInterceptor(
    private val genericHeaders: Map<String, String>,
    private val genericQueryParams: Map<String, String>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalUrl: HttpUrl = chain.request().url
        val urlBuilder: HttpUrl.Builder = originalUrl.newBuilder()

        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
            .addHeader("X-Request-Source", "mobile-app")

        // addHeader appends rather than replaces, so a key already on the request gets a second
        // value.
        genericHeaders.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        // addQueryParameter appends too, so a name already in the URL appears twice.
        genericQueryParams.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }

        requestBuilder.url(urlBuilder.build())

        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
