/*
 * Receiver for two network failures: no connection, and a weak connection with a message.
 */
package ro.calmero.android.cleancode._common.utils;

public interface NetworkErrorsCallback {
    void onNetworkNotAvailable();
    void onWeakConnection(String ownMessage);
}
