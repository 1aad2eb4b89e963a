/*
 * Creates Retrofit service proxies from a shared Retrofit, building a fresh one when timeouts are
 * given and rebasing it when an override URL is given. The companion lazily wraps
 * RetrofitProvider's cached Retrofit in one shared builder.
 */
package ro.calmero.android.core.network.internal

import retrofit2.Retrofit

import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.core.network.TimeoutsHolder

internal class ApiServiceBuilderImpl private constructor(private val retrofit: Retrofit) : ApiServiceBuilder {

    override fun <T : Any> create(
        service: Class<T>,
        overrideUrl: String?,
        timeoutsHolder: TimeoutsHolder?,
    ): T {
        @Suppress("NAME_SHADOWING")
        val retrofit = timeoutsHolder?.let { RetrofitProvider.newRetrofit(it) } ?: this.retrofit
        val urlRetrofit = overrideUrl?.let {
            retrofit.newBuilder().baseUrl(it).build()
        } ?: retrofit
        return urlRetrofit.create(service)
    }

    companion object {
        val instance: ApiServiceBuilder
            get() = cachedInstance ?: synchronized(this) {
                cachedInstance ?: ApiServiceBuilderImpl(RetrofitProvider.builder).also {
                    cachedInstance = it
                }
            }

        private var cachedInstance: ApiServiceBuilder? = null
    }
}
