/*
 * Reports whether the device has a connected active network by asking the system connectivity
 * service on every call, so nothing is cached and the answer reflects the moment of the call.
 */
package ro.calmero.android.cleancode.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * {@link ConnectivityMonitor} that asks the system ConnectivityManager for the active network.
 */
public class NetworkConnectivityMonitor implements ConnectivityMonitor {

    private final Context mContext;

    public NetworkConnectivityMonitor(Context context) {
        // Keeping the application context means the monitor never holds on to an activity the
        // caller passed in.
        mContext = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
