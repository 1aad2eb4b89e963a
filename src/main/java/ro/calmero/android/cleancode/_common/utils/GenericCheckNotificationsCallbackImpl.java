/*
 * Default notification handler tied to one activity. Plain notifications are shown through
 * NotificationsMessagesUtils, and critical ones go to a callback given at construction. Both
 * constructor arguments are required and held strongly.
 */
package ro.calmero.android.cleancode._common.utils;

import android.app.Activity;

import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Preconditions;

public class GenericCheckNotificationsCallbackImpl implements CheckNotificationsCallback {

    private Activity mActivity;
    private GenericCheckNotificationsCallbackImpl.ShowCriticalNotificationsCallback mShowCriticalCallback;

    public static interface ShowCriticalNotificationsCallback{
        void showCriticalError(BaseResponseEmag response);
    }

    public GenericCheckNotificationsCallbackImpl(Activity activity, ShowCriticalNotificationsCallback showCriticalCallback) {
        mActivity = Preconditions.checkNotNull(activity, "activity cannot be null!");
        mShowCriticalCallback = Preconditions.checkNotNull(showCriticalCallback, "showCriticalCallback cannot be null!");
    }

    @Override
    public void checkForNotifications(Notifications notifications) {
        // Skips null notifications and an activity that is finishing.
        if (notifications != null && !mActivity.isFinishing()) {
            NotificationsMessagesUtils.displayMsgsFromNotifications(mActivity, notifications);
        }
    }

    @Override
    public void checkForCriticalNotifications(BaseResponseEmag baseResponse) {
        // Any non-null type marks the response as critical. The response itself is not
        // null-checked, so a null response throws here.
        if (baseResponse.getType() != null)
        {
            mShowCriticalCallback.showCriticalError(baseResponse);
        }
    }
}
