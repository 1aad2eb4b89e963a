/*
 * Receiver for notifications found in server responses: plain notifications, and critical ones
 * judged from the whole response.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.BaseResponseEmag;

public interface CheckNotificationsCallback {
    void checkForNotifications(Notifications notifications);
    void checkForCriticalNotifications(BaseResponseEmag response);
}
