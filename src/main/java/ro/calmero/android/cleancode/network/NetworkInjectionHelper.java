/*
 * Exposes the endpoint URLs from NetworkInjection as strings for callers that need text rather
 * than HttpUrl; mapi and sapi go through toString, and the others pass through unchanged.
 */
package ro.calmero.android.cleancode.network;

public class NetworkInjectionHelper {
    public static String getSapiUrl() {
        return NetworkInjection.provideSapiBaseUrl().toString();
    }

    public static String getMapiUrl() {
        return NetworkInjection.provideMapiBaseUrl().toString();
    }

    public static String getInboxUrl() {
        return NetworkInjection.provideInboxUrl();
    }

    public static String getGeneralUrl() {
        return NetworkInjection.provideGeneralUrl();
    }

    public static String getPushUrl() {
        return NetworkInjection.providePushUrl();
    }
}
