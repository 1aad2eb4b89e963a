/*
 * Lazily created process-wide holder of one OkHttp client and two service providers, one per base
 * URL. The client is built from the base API client with the default timeout holder applied. Both
 * providers wrap that same client, so they start from identical timeouts and compare per-request
 * timeouts against the same defaults.
 */
package ro.calmero.android.cleancode.network.retrofit;

import okhttp3.OkHttpClient;

import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.network.NetworkInjection;
import ro.calmero.android.cleancode.network.retrofit.service.EmagRetrofitMapiService;
import ro.calmero.android.cleancode.network.retrofit.service.SapiRetrofitService;

public final class RetrofitRestClient {

    /**
     * Field initializers run in declaration order, so this client exists before the two providers
     * below read it.
     */
    private OkHttpClient defaultOkHttpClient = NetworkBaseInjection.provideClientWithTimeouts(NetworkInjection.provideBaseApiOkHttpClient(), NetworkBaseInjection.provideDefaultHttpTimeoutHolder());

    private EmagServiceProvider<EmagRetrofitMapiService> mapiServiceProvider = new EmagServiceProvider<>(defaultOkHttpClient, NetworkInjection.provideMapiBaseUrl(),EmagRetrofitMapiService.class);
    private EmagServiceProvider<SapiRetrofitService> sapiServiceProvider = new EmagServiceProvider<>(defaultOkHttpClient, NetworkInjection.provideSapiBaseUrl(),SapiRetrofitService.class);

    /**
     * The class loader creates INSTANCE once, when instance() first touches this nested class.
     */
    private static class Singleton {
        private static final RetrofitRestClient INSTANCE = new RetrofitRestClient();
    }

    public static RetrofitRestClient instance(){
        return Singleton.INSTANCE;
    }

    private RetrofitRestClient(){}

    public OkHttpClient getDefaultOkHttpClient() {
        return defaultOkHttpClient;
    }

    public EmagServiceProvider<EmagRetrofitMapiService> getMapiProvider() {
        return mapiServiceProvider;
    }

    public EmagServiceProvider<SapiRetrofitService> getSapiProvider() {
        return sapiServiceProvider;
    }
}
