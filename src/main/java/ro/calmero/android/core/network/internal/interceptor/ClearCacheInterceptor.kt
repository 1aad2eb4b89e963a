/*
 * Reacts to response codes after the call: a 501 empties the whole HTTP cache, and a 405 stores an
 * empty captcha token.
 */
package ro.calmero.android.core.network.internal.interceptor

import android.util.Log

import java.io.IOException

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response

import ro.calmero.android.core.network.TokenStore

class ClearCacheInterceptor(
    private val cache: Cache?,
    val captchaTokenStore: TokenStore?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 501) {
            // A failed eviction is only logged, and the response is returned either way. A 501
            // also returns before the 405 check.
            return try {
                cache?.evictAll()
                Log.d("Cache", "Cache cleared after 501 for ${request.url}")
                response
            } catch (e: IOException) {
                Log.e("Cache", " Failed to clear cache: ${e.message}")
                response
            }
        }

        if (response.code == 405) {
            captchaTokenStore?.store(token = "", callerUrl = "")
        }

        return response
    }
}
