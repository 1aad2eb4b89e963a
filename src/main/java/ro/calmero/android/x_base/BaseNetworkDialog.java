/*
 * Extends BaseDialog with network access. onAttach keeps the host context as
 * CheckNotificationsCallback and NetworkErrorsCallback when it implements them, init obtains an
 * ApiService, and onDetach drops both callbacks.
 */
package ro.calmero.android.x_base;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;

@SuppressWarnings("WeakerAccess")
public abstract class BaseNetworkDialog extends BaseDialog {

    protected CheckNotificationsCallback mCheckNotificationsCallback;
    protected NetworkErrorsCallback mNetworkErrorsCallback;

    protected ApiService mApiService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckNotificationsCallback) {
            mCheckNotificationsCallback = (CheckNotificationsCallback) context;
        }

        if (context instanceof NetworkErrorsCallback) {
            mNetworkErrorsCallback = (NetworkErrorsCallback) context;
        }
    }

    @Override
    protected void init() {
        super.init();

        // mApiService is assigned only here, so it stays null until init runs.
        mApiService = NetworkBaseInjection.provideApiService();
    }

    @Override
    public void onDetach() {
        // The callbacks are cleared before super.onDetach, so nothing run by the parent's detach
        // sees the old host.
        mCheckNotificationsCallback = null;
        mNetworkErrorsCallback = null;

        super.onDetach();
    }
}
