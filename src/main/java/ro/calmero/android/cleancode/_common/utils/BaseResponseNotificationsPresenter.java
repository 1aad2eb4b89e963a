/*
 * Holds the notification and network-error delegates in protected, mutable fields for subclasses.
 * Neither is null-checked, so subclasses may receive null.
 */
package ro.calmero.android.cleancode._common.utils;

public abstract class BaseResponseNotificationsPresenter {

    protected CheckNotificationsCallback mCheckNotificationsDelegate;
    protected NetworkErrorsCallback mNetworkErrorsDelegate;

    public BaseResponseNotificationsPresenter(CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate) {
        mCheckNotificationsDelegate = checkNotificationsDelegate;
        mNetworkErrorsDelegate = networkErrorsDelegate;
    }
}
