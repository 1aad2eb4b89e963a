/*
 * Static factories that assemble the HTTP stack: a disk cache, an OkHttp client with a fixed
 * interceptor chain, optional timeout overrides, a Gson converter, and a Retrofit instance that
 * turns service interfaces into implementations. A typical path is provideCache and
 * provideEmagRequestInterceptor feeding provideBaseOkHttpClient, then provideRetrofit with a base
 * URL and provideGsonConverterFactory, and finally provideServiceClass. Many factories read the
 * application context from AndroidContext, so that singleton must be ready before they run. Token
 * reading and writing go through one shared RequestTokensLocalProvider instance.
 */
package ro.calmero.android.cleancode.network;

import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.ServerAbTestInjection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.network.TokenStoreImpl;
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability;
import ro.calmero.android.cleancode.network.retrofit.EmagRetrofitApiServiceImpl;
import ro.calmero.android.cleancode.network.retrofit.interceptor.EmagRequestNetworkInterceptor;
import ro.calmero.android.cleancode.network.retrofit.interceptor.NetworkConnectivityInterceptor;
import ro.calmero.android.cleancode.network.retrofit.timeout.DefaultRequestsOkHttpTimeoutHolder;
import ro.calmero.android.cleancode.network.retrofit.timeout.OkHttpTimeoutHolder;
import ro.calmero.android.core.network.internal.interceptor.ABTestsInterceptor;
import ro.calmero.android.core.network.internal.interceptor.ClearCacheInterceptor;
import ro.calmero.android.holders.adapters.ListingResponseTypeAdapterFactory;
import ro.calmero.android.singletons.AndroidContext;

public class NetworkBaseInjection {

    /**
     * Places the cache in an "http" folder under the app cache directory; diskCacheSize is the
     * maximum size in bytes, for example the 50,000,000 passed by NetworkInjection.
     */
    public static Cache provideCache(final int diskCacheSize) {
        final Context context = AndroidContext.instance().get();
        final File httpCacheDirectory = new File(context.getCacheDir(), "http");
        return new Cache(httpCacheDirectory, diskCacheSize);
    }

    /**
     * OkHttp runs application interceptors in the order they are added on the way out and in
     * reverse on the way back, so the request interceptor sees the request first and the logging
     * interceptor sees it last before the network. The same cache object goes both to the client
     * and to ClearCacheInterceptor, so that interceptor receives the cache this client actually
     * uses.
     */
    static OkHttpClient provideBaseOkHttpClient(final Cache cache,
            final Interceptor emagRequestsNetworkInterceptor) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(emagRequestsNetworkInterceptor)
                .addInterceptor(InjectionKt.provideScreenIdInterceptor())
                .addInterceptor(createNetworkConnectivityInterceptor())
                .addInterceptor(new ABTestsInterceptor(ServerAbTestInjection.provideAbTestTokenStore()))
                .addInterceptor(new ClearCacheInterceptor(cache, TokenStoreImpl.Companion.getCaptchaTokenStoreInstance()))
                .addInterceptor(createHttpLoggingInterceptor())
                .build();
    }

    /**
     * newBuilder copies every setting of fromClient, including cache and interceptors, and shares
     * its connection pool and dispatcher, so only the three timeouts differ; fromClient itself is
     * left unchanged.
     */
    public static OkHttpClient provideClientWithTimeouts(final OkHttpClient fromClient,
            final OkHttpTimeoutHolder requestsTimeoutsHolder) {
        return fromClient.newBuilder()
                .connectTimeout(requestsTimeoutsHolder.getConnectTimeout().getTimeout(), requestsTimeoutsHolder.getConnectTimeout().getUnit())
                .readTimeout(requestsTimeoutsHolder.getReadTimeout().getTimeout(), requestsTimeoutsHolder.getReadTimeout().getUnit())
                .writeTimeout(requestsTimeoutsHolder.getWriteTimeout().getTimeout(), requestsTimeoutsHolder.getWriteTimeout().getUnit())
                .build();
    }

    /**
     * Pair the returned holder with provideClientWithTimeouts to apply the default connect, read
     * and write timeouts to a client.
     */
    public static OkHttpTimeoutHolder provideDefaultHttpTimeoutHolder() {
        return DefaultRequestsOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder();
    }

    /**
     * Both token providers resolve to the same lazily created RequestTokensLocalProvider, so
     * saving and reading tokens go through one object.
     */
    public static RequestTokensInputProvider provideTokensInputProvider() {
        return RequestTokensLocalProvider.get(AndroidContext.instance().get());
    }

    /**
     * Returns the same instance as provideTokensInputProvider, seen through its saving interface.
     */
    public static RequestTokensCacheProvider provideTokensCacheProvider() {
        return RequestTokensLocalProvider.get(AndroidContext.instance().get());
    }

    /**
     * Each call builds a new NetworkConnectivityMonitor over the application context, so every
     * client gets its own monitor.
     */
    private static Interceptor createNetworkConnectivityInterceptor() {
        return new NetworkConnectivityInterceptor(new NetworkConnectivityMonitor(AndroidContext.instance().get()));
    }

    public static Interceptor createHttpLoggingInterceptor() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor pass traffic through without logging; raising the
        // level here affects every client built by provideBaseOkHttpClient.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * Creates a standalone ABTestsInterceptor for clients assembled elsewhere;
     * provideBaseOkHttpClient builds its own instance instead of calling this.
     */
    public static Interceptor provideAbTestInterceptor() {
        return new ABTestsInterceptor(ServerAbTestInjection.provideAbTestTokenStore());
    }

    /**
     * Retrofit requires baseUrl to end with a slash; the RxJava2 adapter lets service methods
     * return RxJava 2 types, and converterFactory handles request and response bodies.
     */
    public static Retrofit provideRetrofit(final HttpUrl baseUrl, final OkHttpClient okHttpClient,
            final Converter.Factory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Retrofit builds a runtime implementation of the annotated interface serviceClass that sends
     * its requests through the given instance.
     */
    public static <S> S provideServiceClass(Retrofit retrofit, Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Registering ListingResponseTypeAdapterFactory makes the types it handles use its adapters,
     * while every other type follows default Gson rules.
     */
    public static Converter.Factory provideGsonConverterFactory() {
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ListingResponseTypeAdapterFactory())
                .create();
        return GsonConverterFactory.create(gson);
    }

    public static Interceptor provideEmagRequestInterceptor() {
        final RequestTokensInputProvider tokensProvider = provideTokensInputProvider();
        // Both remote-config flags are read once here through isEnabled and passed as plain
        // booleans, so the interceptor keeps the values that were current at the time of this
        // call.
        final FirebaseModuleAvailability shouldAddSortingParamsModule = new FirebaseModuleAvailability(
                "is_request_sorting_params_enabled",
                RemoteConfigInjection.provideRemoteConfigAdapter());
        final FirebaseModuleAvailability shouldAddBfHeaderModule = new FirebaseModuleAvailability(
                "is_bf_simulation_header_enabled",
                RemoteConfigInjection.provideRemoteConfigAdapter());
        return EmagRequestNetworkInterceptor.get(tokensProvider, shouldAddSortingParamsModule.isEnabled(), shouldAddBfHeaderModule.isEnabled());
    }

    public static ApiService provideApiService() {
        return EmagRetrofitApiServiceImpl.instance();
    }

    /**
     * The cast holds because the DOWNLOAD_SERVICE system service is a DownloadManager.
     */
    public static DownloadManager provideDownloadManager() {
        return (DownloadManager) AndroidContext.instance().get().getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
