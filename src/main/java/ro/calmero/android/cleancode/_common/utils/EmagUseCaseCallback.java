/*
 * Deprecated use-case callback that routes a response's side effects to delegates before handing
 * the result to the subclass. On success, notifications go to the notification delegate, then the
 * subclass gets onSuccessCalled. On error, network failures go to the network delegate, then the
 * subclass gets onErrorCalled. Both delegates are held weakly, and each forwarding method logs a
 * warning instead of calling once a delegate is gone.
 */
package ro.calmero.android.cleancode._common.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException;
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.utils.LogUtils;

@Deprecated
public abstract class EmagUseCaseCallback<R extends BaseEmagResponseValue<? extends BaseResponseEmag>>
        implements UseCase.UseCaseCallback<R>, CheckNotificationsCallback, NetworkErrorsCallback {

    private static final String TAG = "EmagUseCaseCallback";
    /**
     * Weak references keep this callback from holding its delegates, often an activity, alive
     * while a task is pending.
     */
    private final WeakReference<CheckNotificationsCallback> mCheckNotificationsDelegateRef;
    private final WeakReference<NetworkErrorsCallback> mNetworkErrorsDelegateRef;


    /**
     * A context that implements neither interface leaves that reference empty, so every forward of
     * that kind only logs a warning.
     */
    public EmagUseCaseCallback(Context context) {
        this(context instanceof CheckNotificationsCallback ? (CheckNotificationsCallback)context : null,
                context instanceof NetworkErrorsCallback ? (NetworkErrorsCallback)context : null);
    }

    public EmagUseCaseCallback(CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate) {
        mCheckNotificationsDelegateRef = new WeakReference<>(checkNotificationsDelegate);
        mNetworkErrorsDelegateRef = new WeakReference<>(networkErrorsDelegate);
    }

    protected abstract void onErrorCalled(Throwable failReason);

    protected abstract void onSuccessCalled(R response);

    @Override
    public void onSuccess(R response) {
        // The wrapped response is read without a null check, so a null response throws here.
        BaseResponseEmag baseResponseEmag = response.getResponse();
        if (baseResponseEmag.getNotifications() != null) {
            checkForNotifications(baseResponseEmag.getNotifications());
        }

        // Runs even when there are no notifications, and always before onSuccessCalled, so the
        // delegate sees the response first.
        checkForCriticalNotifications(baseResponseEmag);

        onSuccessCalled(response);
    }

    @Override
    public final void onError(Throwable failReason) {
        if (failReason instanceof NoNetworkConnectionException) {
            onNetworkNotAvailable();
        } else if (failReason instanceof WeakConnectionException) {
            onWeakConnection(failReason.getMessage());
        }
        onErrorCalled(failReason);
    }

    @Override
    public void checkForNotifications(Notifications notifications) {
        LogUtils.LOGD(TAG, "checkForNotifications() called with: notifications = [" + notifications + "]");
        // The reference is read once, so the delegate cannot be collected between the check and
        // the call.
        CheckNotificationsCallback delegate = mCheckNotificationsDelegateRef.get();
        if (delegate != null) {
            delegate.checkForNotifications(notifications);
        } else {
            LogUtils.LOGW(TAG, "mCheckNotificationsDelegate reference is null");
        }
    }

    @Override
    public void checkForCriticalNotifications(BaseResponseEmag response) {
        LogUtils.LOGD(TAG, "checkForCriticalNotifications() called with: response = [" + response + "]");
        CheckNotificationsCallback delegate = mCheckNotificationsDelegateRef.get();
        if (delegate != null) {
            delegate.checkForCriticalNotifications(response);
        } else {
            LogUtils.LOGW(TAG, "mCheckNotificationsDelegate reference is null");
        }
    }

    @Override
    public void onNetworkNotAvailable() {
        NetworkErrorsCallback delegate = mNetworkErrorsDelegateRef.get();
        if (delegate != null) {
            delegate.onNetworkNotAvailable();
        } else {
            LogUtils.LOGW(TAG, "mNetworkErrorsDelegate reference is null");
        }
    }

    @Override
    public void onWeakConnection(String message) {
        NetworkErrorsCallback delegate = mNetworkErrorsDelegateRef.get();
        if (delegate != null) {
            delegate.onWeakConnection(message);
        } else {
            LogUtils.LOGW(TAG, "mNetworkErrorsDelegate reference is null");
        }
    }
}
