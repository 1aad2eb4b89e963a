package com.salesforce.android.smi.network.internal.api

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Base of the SDK's HTTP services: the builders each service starts its OkHttp client, Retrofit
 * instance and Moshi from.
 */
internal abstract class AbstractHttpService {

    protected fun getOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    protected fun getLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    protected fun getRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()

    protected fun getMoshi(): Moshi = Moshi.Builder().build()
}
