package ro.calmero.android.cleancode.network;

import com.jakewharton.byteunits.DecimalByteUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Fixed endpoints and the default API client configuration.
 */
public class NetworkInjection {

    /**
     * 50 decimal megabytes is 50,000,000 bytes, which fits in an int.
     */
    private static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);

    public static HttpUrl provideMapiBaseUrl() {
        return HttpUrl.parse("https://m-api.shop.example/");
    }

    public static HttpUrl provideSapiBaseUrl() {
        return HttpUrl.parse("https://sapi.shop.example/");
    }

    public static String provideLoginUrl() {
        return "https://m.shop.example/mobileApp/securelogin";
    }

    public static String provideCustomTabsLoginUrl() {
        return "https://m.shop.example/mobileApp/securelogin-external";
    }

    public static String provideGeneralUrl() {
        return "https://m.shop.example/";
    }

    public static String providePushUrl() {
        return "https://push.shop.example/";
    }

    public static String provideInboxUrl() {
        return "https://customer-inbox.aws.eos.shop.example/";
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
