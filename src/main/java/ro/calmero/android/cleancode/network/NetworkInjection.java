package ro.calmero.android.cleancode.network;

import com.jakewharton.byteunits.DecimalByteUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import ro.calmero.android.cleancode.app.EmagApp;

/**
 * Endpoints under the shop server setting (EmagApp.getServerUrl) and the default API client
 * configuration.
 */
public class NetworkInjection {

    /**
     * 50 decimal megabytes is 50,000,000 bytes, which fits in an int.
     */
    private static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);

    public static HttpUrl provideMapiBaseUrl() {
        return HttpUrl.parse(EmagApp.getServerUrl() + "mapi/");
    }

    public static HttpUrl provideSapiBaseUrl() {
        return HttpUrl.parse(EmagApp.getServerUrl() + "sapi/");
    }

    public static String provideLoginUrl() {
        return EmagApp.getServerUrl() + "m/mobileApp/securelogin";
    }

    public static String provideCustomTabsLoginUrl() {
        return EmagApp.getServerUrl() + "m/mobileApp/securelogin-external";
    }

    public static String provideGeneralUrl() {
        return EmagApp.getServerUrl() + "m/";
    }

    public static String providePushUrl() {
        return EmagApp.getServerUrl() + "push/";
    }

    public static String provideInboxUrl() {
        return EmagApp.getServerUrl() + "inbox/";
    }

    /**
     * Every call creates a new client and Cache over the same directory, so callers should keep
     * and reuse the result.
     */
    public static OkHttpClient provideBaseApiOkHttpClient() {
        return NetworkBaseInjection.provideBaseOkHttpClient(
                NetworkBaseInjection.provideCache(DISK_CACHE_SIZE),
                NetworkBaseInjection.provideEmagRequestInterceptor());
    }
}
