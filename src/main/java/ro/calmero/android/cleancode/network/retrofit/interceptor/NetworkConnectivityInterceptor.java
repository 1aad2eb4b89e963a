/*
 * Fails before any network call when the monitor reports no connection. Socket timeouts and failed
 * host lookups are recorded with Crashlytics and rethrown as a weak-connection exception.
 */
package ro.calmero.android.cleancode.network.retrofit.interceptor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException;
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException;
import ro.calmero.android.cleancode.network.ConnectivityMonitor;
import ro.calmero.android.utils.Preconditions;

public class NetworkConnectivityInterceptor implements Interceptor {

    private ConnectivityMonitor mConnectivityMonitor;

    public NetworkConnectivityInterceptor(ConnectivityMonitor connectivityMonitor) {
        mConnectivityMonitor = Preconditions.checkNotNull(connectivityMonitor);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before proceed, so an offline device never reaches later interceptors or the
        // network.
        if(!mConnectivityMonitor.isConnected()) {
            throw new NoNetworkConnectionException("No network connection");
        }

        Request requestDetails = chain.request();
        // The request is rebuilt unchanged, with no headers or URL altered.
        Request.Builder requestBuilder = requestDetails.newBuilder();

        try {
            return chain.proceed(requestBuilder.build());
        } catch (SocketTimeoutException | UnknownHostException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new WeakConnectionException(e);
        }
    }
}
