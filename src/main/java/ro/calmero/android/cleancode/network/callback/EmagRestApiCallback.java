/*
 * Base callback for API calls whose responses extend BaseResponseEmag. The final onResponse and
 * onFailure first call the subclass hooks, then route notifications and network errors to optional
 * delegates. Delegates are held only through weak references, so this callback does not keep them
 * reachable. When a delegate is missing or already collected, the event is logged as a warning and
 * dropped.
 */
package ro.calmero.android.cleancode.network.callback;

import android.content.Context;

import java.lang.ref.WeakReference;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException;
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.BaseResponseEmag;

import static ro.calmero.android.utils.LogUtils.LOGD;
import static ro.calmero.android.utils.LogUtils.LOGW;

public abstract class EmagRestApiCallback<R extends BaseResponseEmag> implements RestApiCallback<R>, CheckNotificationsCallback, NetworkErrorsCallback {

    private static final String TAG = "EmagRestApiCallback";

    private final WeakReference<CheckNotificationsCallback> mCheckNotificationsDelegateRef;
    private final WeakReference<NetworkErrorsCallback> mNetworkErrorsDelegateRef;

    /**
     * A context becomes a delegate only if it implements the matching interface; otherwise that
     * slot holds null and its events are only logged.
     */
    protected EmagRestApiCallback(Context ctx) {
        this(ctx instanceof CheckNotificationsCallback ? (CheckNotificationsCallback) ctx : null,
                        ctx instanceof NetworkErrorsCallback ? (NetworkErrorsCallback) ctx : null);
    }

    protected EmagRestApiCallback(CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback) {
        this.mCheckNotificationsDelegateRef = new WeakReference<>(checkNotificationsCallback);
        this.mNetworkErrorsDelegateRef = new WeakReference<>(networkErrorsCallback);
    }

    /**
     * The subclass hook always runs first, even for a null response; notification checks follow
     * only for non-null responses, and the critical check runs even when getNotifications returns
     * null.
     */
    @Override
    public final void onResponse(EmagCall<R> request, R response) {
        onResponseCalled(request, response);

        if (response != null) {
            checkForCriticalNotifications(response);

            if (response.getNotifications() != null) {
                checkForNotifications(response.getNotifications());
            }
        }
    }

    protected abstract void onResponseCalled(EmagCall<R> request, R response);

    /**
     * Only NoNetworkConnectionException and WeakConnectionException trigger delegate calls,
     * checked in that order; any other exception reaches only onFailureCalled.
     */
    @Override
    public final void onFailure(EmagCall<R> request, final Throwable exception) {
        onFailureCalled(request, exception);

        if (exception instanceof NoNetworkConnectionException) {
            onNetworkNotAvailable();
        } else if (exception instanceof WeakConnectionException) {
            // The exception message is forwarded as is and may be null.
            onWeakConnection(exception.getMessage());
        }
    }

    protected abstract void onFailureCalled(EmagCall<R> request, final Throwable exception);

    @Override
    public void checkForNotifications(Notifications notifications) {
        LOGD(TAG, "checkForNotifications() called with: notifications = [" + notifications + "]");

        // get() is called once, so the referent cannot be collected between the check and the call.
        CheckNotificationsCallback delegate = mCheckNotificationsDelegateRef.get();
        if (delegate != null) {
            delegate.checkForNotifications(notifications);
        } else {
            LOGW(TAG, "No checkNotificationsCallback provided!");
        }
    }

    @Override
    public void checkForCriticalNotifications(BaseResponseEmag response) {
        LOGD(TAG, "checkForCriticalNotifications() called with: response = [" + response + "]");

        CheckNotificationsCallback delegate = mCheckNotificationsDelegateRef.get();
        if (delegate != null) {
            delegate.checkForCriticalNotifications(response);
        } else {
            LOGW(TAG, "No checkNotificationsCallback provided!");
        }
    }

    /**
     * Not final, so a subclass can handle network errors itself instead of delegating.
     */
    @Override
    public void onNetworkNotAvailable() {
        LOGD(TAG, "onNetworkNotAvailable() called");

        NetworkErrorsCallback delegate = mNetworkErrorsDelegateRef.get();
        if (delegate != null) {
            delegate.onNetworkNotAvailable();
        } else {
            LOGW(TAG, "No networkErrorsCallback provided");
        }
    }

    @Override
    public void onWeakConnection(String message) {
        LOGD(TAG, "onWeakConnection() called");

        NetworkErrorsCallback delegate = mNetworkErrorsDelegateRef.get();
        if (delegate != null) {
            delegate.onWeakConnection(message);
        } else {
            LOGW(TAG, "No networkErrorsCallback provided");
        }
    }
}
