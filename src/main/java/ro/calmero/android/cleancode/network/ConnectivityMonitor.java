/*
 * Abstraction for asking whether the device currently has a network connection.
 */
package ro.calmero.android.cleancode.network;

public interface ConnectivityMonitor {
    boolean isConnected();
}
