/*
 * Builds one Retrofit instance and API service over a given OkHttp client, and hands out services
 * that fit a per-request timeout. The constructor records the client's connect, read and write
 * timeouts as a holder. getApiService returns the shared service when it gets no holder or a
 * holder equal to that default. For any other holder it derives a new client and Retrofit with the
 * requested timeouts and builds a fresh service from them.
 */
package ro.calmero.android.cleancode.network.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.network.retrofit.timeout.HttpTimeout;
import ro.calmero.android.cleancode.network.retrofit.timeout.OkHttpTimeoutHolder;
import ro.calmero.android.utils.ObjectUtils;

public class EmagServiceProvider<T> {

    private T apiService;
    private Retrofit retrofit;
    private Class<T> serviceClass;
    private OkHttpClient defaultHttpClient;

    private OkHttpTimeoutHolder defaultHttpTimeoutHolder;

    public EmagServiceProvider(OkHttpClient client, HttpUrl apiBaseUrl, Class<T> apiServiceClass) {
        defaultHttpClient = client;
        // Captured once from the client, so later requests can compare their timeouts against it
        // without rebuilding anything.
        defaultHttpTimeoutHolder = getTimeoutFromClient(client);
        serviceClass = apiServiceClass;
        retrofit = NetworkBaseInjection.provideRetrofit(apiBaseUrl, defaultHttpClient, NetworkBaseInjection.provideGsonConverterFactory());
        apiService = NetworkBaseInjection.provideServiceClass(retrofit, serviceClass);

    }

    private OkHttpTimeoutHolder getTimeoutFromClient(OkHttpClient client) {
        HttpTimeout connectTimeout = new HttpTimeout(client.connectTimeoutMillis(), TimeUnit.MILLISECONDS);
        HttpTimeout readTimeout = new HttpTimeout(client.readTimeoutMillis(), TimeUnit.MILLISECONDS);
        HttpTimeout writeTimeout = new HttpTimeout(client.writeTimeoutMillis(), TimeUnit.MILLISECONDS);

        return new OkHttpTimeoutHolder.Builder()
                .setConnectTimeout(connectTimeout)
                .setReadTimeout(readTimeout)
                .setWriteTimeout(writeTimeout)
                .build();
    }

    private T getDefaultApiService() {
        return apiService;
    }

    public T getApiService() {
        return getApiService(null);
    }

    public T getApiService(OkHttpTimeoutHolder requestsTimeoutHolder) {
        if (requestsTimeoutHolder == null) {
            return getDefaultApiService();
        }

        // A holder matching the client's own timeouts reuses the cached service instead of
        // building a new one.
        if (ObjectUtils.equals(defaultHttpTimeoutHolder, requestsTimeoutHolder)) {
            return getDefaultApiService();
        }

        // Each call with differing timeouts builds a new client, Retrofit and service, and none of
        // them is cached.
        return createServiceFromHttpClient(requestsTimeoutHolder);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Copies the default client's configuration through newBuilder and overrides only the three
     * timeouts; each getter on the holder is dereferenced, so all three must return an
     * HttpTimeout.
     */
    private OkHttpClient buildClientWithTimeouts(OkHttpTimeoutHolder httpTimeoutHolder) {
        return defaultHttpClient.newBuilder()
                .connectTimeout(httpTimeoutHolder.getConnectTimeout().getTimeout(), httpTimeoutHolder.getConnectTimeout().getUnit())
                .readTimeout(httpTimeoutHolder.getReadTimeout().getTimeout(), httpTimeoutHolder.getReadTimeout().getUnit())
                .writeTimeout(httpTimeoutHolder.getWriteTimeout().getTimeout(), httpTimeoutHolder.getWriteTimeout().getUnit())
                .build();
    }

    private T createServiceFromHttpClient(OkHttpTimeoutHolder requestsTimeoutHolder) {
        OkHttpClient client = buildClientWithTimeouts(requestsTimeoutHolder);

        // Retrofit.newBuilder keeps the shared instance's base URL and converter factories, so
        // only the client differs.
        return retrofit.newBuilder()
                .client(client)
                .build()
                .create(serviceClass);
    }
}
