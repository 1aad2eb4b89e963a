package ro.calmero.android.core.network.internal

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object InternalNetworkInjector {
    /**
     * Provide a logger interceptor used for printing the logs of the API calls.
     *
     * @return HttpLoggingInterceptor instance with the logging level set to NONE.
     */
    val loggerInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Level NONE prints nothing, and this single instance is shared by every client built.
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Provide a OkHttp client builder used for executing the API calls.
     *
     * @return OkHttpClient.Builder instance.
     */
    val okHttpClientBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
}
