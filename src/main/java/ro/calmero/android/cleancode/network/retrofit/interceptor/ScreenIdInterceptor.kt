/*
 * Adds the provider's current screen id to each outgoing OkHttp request as a header, or sends the
 * request unchanged when that id is empty.
 */
package ro.calmero.android.cleancode.network.retrofit.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl

class ScreenIdInterceptor(private val screenIdProvider: ScreenIdProviderImpl) : Interceptor {
    companion object {
        private const val screenIdReferrer = "X-APP-SCREEN-ID"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = this.screenIdProvider.screenId
        // The id is read again for every request. Turning an empty id into null means the header
        // is skipped instead of being sent blank.
        val screenId = if (id.isNotEmpty()) id else null

        return screenId?.let { screenId ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader(screenIdReferrer, screenId)
                    .build()
            )
        } ?: chain.proceed(chain.request())
    }
}
