// Stand-in for com.parse.ParseNotificationManager of the Parse Android SDK (not served here): posts
// notifications through the platform NotificationManager.
package com.parse;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class ParseNotificationManager {

    private static final ParseNotificationManager INSTANCE = new ParseNotificationManager();

    public static ParseNotificationManager getInstance() {
        return INSTANCE;
    }

    /** Posts under an id taken from the clock, so each push shows as its own notification. */
    public void showNotification(Context context, Notification notification) {
        showNotification(context, notification, (int) System.currentTimeMillis());
    }

    public void showNotification(Context context, Notification notification, int notificationId) {
        if (context == null || notification == null) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }
}
