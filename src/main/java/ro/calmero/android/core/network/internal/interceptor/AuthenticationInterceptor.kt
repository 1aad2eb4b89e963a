/*
 * Attaches tokens from the configured stores as request headers and saves any token the server
 * sends back under a store's key.
 */
package ro.calmero.android.core.network.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ro.calmero.android.core.network.TokenStore

internal class AuthenticationInterceptor(
    private val tokenStores: List<TokenStore>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedRequest = request.newBuilder()
            // Add every non-blank stored token as a request header
            .apply {
                // A store is skipped when shouldAddTokenOnRequests is false, and null or blank
                // tokens add no header.
                tokenStores
                    .filter { it.shouldAddTokenOnRequests() }
                    .forEach { tokenStore ->
                        tokenStore.read()
                            ?.takeIf { it.isNotBlank() }
                            ?.let { addHeader(tokenStore.key, it) }
                    }
            }
            .build()

        val response = chain.proceed(modifiedRequest)

        // Every store is checked here, including the ones filtered out above. Each gets the
        // encoded path of the request that produced the response.
        tokenStores
            .forEach { tokenStore ->
                response.headers[tokenStore.key]?.let {
                    tokenStore.store(
                        token = it,
                        callerUrl = response.request.url.encodedPath
                    )
                }
            }

        return response
    }
}
