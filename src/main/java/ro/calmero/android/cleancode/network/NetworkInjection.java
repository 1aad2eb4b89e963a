/*
 * Derives every server endpoint by appending a fixed path to one configurable root URL. It also
 * builds the default API OkHttpClient from NetworkBaseInjection with a 50 MB disk cache and the
 * request interceptor.
 */
package ro.calmero.android.cleancode.network;

import com.jakewharton.byteunits.DecimalByteUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Endpoints under the shop server setting (provideServerUrl) and the default API client
 * configuration.
 */
public class NetworkInjection {

    /**
     * DecimalByteUnit counts 1 MB as 1,000,000 bytes, so this is 50,000,000, which fits in an int.
     */
    private static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);

    /**
     * The one setting for the shop server: system property `shop.server`, by default this machine.
     */
    public static String provideServerUrl() {
        return System.getProperty("shop.server", "http://localhost:8080/");
    }

    public static HttpUrl provideMapiBaseUrl() {
        // HttpUrl.parse returns null instead of throwing when the combined string is not a valid
        // http or https URL.
        return HttpUrl.parse(provideServerUrl() + "mapi/");
    }

    public static HttpUrl provideSapiBaseUrl() {
        return HttpUrl.parse(provideServerUrl() + "sapi/");
    }

    public static String provideLoginUrl() {
        return provideServerUrl() + "m/mobileApp/securelogin";
    }

    public static String provideCustomTabsLoginUrl() {
        return provideServerUrl() + "m/mobileApp/securelogin-external";
    }

    public static String provideGeneralUrl() {
        return provideServerUrl() + "m/";
    }

    public static String providePushUrl() {
        return provideServerUrl() + "push/";
    }

    public static String provideInboxUrl() {
        return provideServerUrl() + "inbox/";
    }

    /**
     * A new cache and request interceptor are created on every call, so the interceptor picks up
     * the remote-config flags as they stand at that moment.
     */
    public static OkHttpClient provideBaseApiOkHttpClient() {
        return NetworkBaseInjection.provideBaseOkHttpClient(
                NetworkBaseInjection.provideCache(DISK_CACHE_SIZE),
                NetworkBaseInjection.provideEmagRequestInterceptor());
    }
}
