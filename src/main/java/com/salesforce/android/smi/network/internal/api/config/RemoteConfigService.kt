/*
 * Builds a Retrofit client for RemoteConfigApi against a given base URL, using an OkHttp client
 * with logging and retry interceptors and Moshi for JSON decoding; callers obtain an instance
 * through create and issue requests through api.
 */
package com.salesforce.android.smi.network.internal.api.config

import com.salesforce.android.smi.network.internal.api.AbstractHttpService
import com.salesforce.android.smi.network.internal.api.rest.interceptors.RetryInterceptor
import java.net.URL
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RemoteConfigService private constructor(baseUrl: URL) : AbstractHttpService() {
    private val retryInterceptor = RetryInterceptor.create()
    /**
     * The retry interceptor is added after the logging one, so it runs inside it in the OkHttp
     * chain.
     */
    private val httpClient = getOkHttpClientBuilder()
        .addInterceptor(getLoggingInterceptor())
        .addInterceptor(retryInterceptor)
        .build()

    val api = getRetrofitBuilder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(getMoshi()))
        .client(httpClient)
        .build()
        .create<RemoteConfigApi>(RemoteConfigApi::class.java)

    companion object {
        fun create(baseUrl: URL): RemoteConfigService {
            return RemoteConfigService(baseUrl)
        }
    }
}
