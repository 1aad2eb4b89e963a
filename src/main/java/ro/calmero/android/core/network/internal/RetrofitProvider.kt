/*
 * Builds Retrofit instances on an OkHttp client that shares CoreNetwork's disk cache, applies the
 * given timeouts and runs the interceptor chain. Every value comes from CoreNetwork.config, so
 * CoreNetwork.init must run before any of this.
 */
package ro.calmero.android.core.network.internal

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ro.calmero.android.core.network.TimeoutsHolder
import ro.calmero.android.core.network.TokenStoreType
import ro.calmero.android.core.network.internal.interceptor.ABTestsInterceptor
import ro.calmero.android.core.network.internal.interceptor.AuthenticationInterceptor
import ro.calmero.android.core.network.internal.interceptor.ClearCacheInterceptor
import ro.calmero.android.core.network.internal.interceptor.DeviceInformationInterceptor
import ro.calmero.android.core.network.internal.interceptor.ScreenIdInterceptor

internal object RetrofitProvider {
    private var cachedBuilder: Retrofit? = null

    /**
     * The first read builds and keeps a Retrofit with the default timeouts, and later reads return
     * that same instance.
     */
    val builder: Retrofit
        get() = cachedBuilder ?: newRetrofit().also { cachedBuilder = it }

    private fun createOkHttpClient(timeout: TimeoutsHolder): OkHttpClient {

        // okHttpClientBuilder hands out a new builder on each read, so clients never share
        // interceptors.
        val builder = InternalNetworkInjector.okHttpClientBuilder
            .cache(CoreNetwork.okhttpCache)
        // Only override the timeouts that were provided
        timeout.callTimeout?.let { builder.callTimeout(it, TimeUnit.SECONDS) }
        timeout.readTimeout?.let { builder.readTimeout(it, TimeUnit.SECONDS) }
        timeout.writeTimeout?.let { builder.writeTimeout(it, TimeUnit.SECONDS) }
        // Values are in seconds. With defaultTimeout only this one is set, to 30, and the others
        // keep OkHttp's defaults.
        timeout.connectTimeout?.let { builder.connectTimeout(it, TimeUnit.SECONDS) }

        val cache = CoreNetwork.okhttpCache
        // Only the first store of type Captcha is used, or null if there is none.
        val captchaTokenStore = CoreNetwork.config.tokenStores.firstOrNull { it.type == TokenStoreType.Captcha }

        // Interceptors run in the order they are added. The logger therefore sees the request
        // after the others have changed it, and ClearCacheInterceptor sees the response last.
        builder
            .addInterceptor(ClearCacheInterceptor(cache, captchaTokenStore = captchaTokenStore))
            .addInterceptor(AuthenticationInterceptor(CoreNetwork.config.tokenStores))
            .addInterceptor(ABTestsInterceptor(CoreNetwork.config.abTestStore))
            .addInterceptor(DeviceInformationInterceptor(CoreNetwork.config.genericHeaders,CoreNetwork.config.genericQueryParams))
            .addInterceptor(ScreenIdInterceptor(CoreNetwork.config.screenIdProvider))
            .addInterceptor(InternalNetworkInjector.loggerInterceptor)

        return builder.build()
    }

    fun newRetrofit(timeouts: TimeoutsHolder = CoreNetwork.defaultTimeout): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(CoreNetwork.config.baseUrl)
            .client(createOkHttpClient(timeouts))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        return retrofit
    }
}
