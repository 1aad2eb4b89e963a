/*
 * Builds one shared Retrofit client for the event API on first use and exposes its service proxy.
 * The cache, OkHttp client, Retrofit instance and service are each created lazily, in dependency
 * order, then reused for the lifetime of the process.
 */
package ro.calmero.android.criteo.internal.api

import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ro.calmero.android.criteo.CriteoConfig

internal object CriteoApiHelper {

    private lateinit var config: CriteoConfig

    /**
     * Must run before apiService is first read, because building the cache reads the lateinit
     * config; a later call no longer moves a cache that already exists.
     */
    fun init(newConfig: CriteoConfig) {
        config = newConfig
    }

    private const val timeout = 30L
    /**
     * 10 MiB, which is 10,485,760 bytes.
     */
    private const val cacheSize = 10L * 1024 * 1024

    private val okhttpCache: Cache by lazy {
        val file = File(config.cacheDir, "http")
        Cache(file, cacheSize)
    }

    private val loggerInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggerInterceptor)
            .cache(okhttpCache)
            .callTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://widget.criteo.com/m/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    val apiService: CriteoApiService by lazy {
        retrofit.create(CriteoApiService::class.java)
    }
}
