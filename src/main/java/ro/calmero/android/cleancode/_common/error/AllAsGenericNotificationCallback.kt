/*
 * Turns a response's notifications into UI. Error messages become modal alert dialogs, and info
 * and success messages become long toasts. Responses that carry a type go to a critical-error
 * callback. It needs a Context that can show dialogs, and the error handlers here call it on the
 * main thread.
 */
package ro.calmero.android.cleancode._common.error

import android.content.Context
import android.widget.Toast
import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.GenericCheckNotificationsCallbackImpl
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag

class AllAsGenericNotificationCallback(
    private val context: Context,
    private val criticalNotificationsCallback: GenericCheckNotificationsCallbackImpl.ShowCriticalNotificationsCallback
) : CheckNotificationsCallback {

    override fun checkForNotifications(notifications: Notifications) {
        //Show error messages as modal dialog.
        notifications.error?.forEach { message ->
            EmagAlertDialog.Companion.show(context, message.message)
        }

        //Show info messages as toasts
        notifications.info?.forEach { message ->
            Toast.makeText(context, message.message, Toast.LENGTH_LONG).show()
        }

        //Show success messages as toast
        notifications.success?.forEach { message ->
            Toast.makeText(context, message.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Any non-null type counts as critical, because its value is never inspected here.
     */
    override fun checkForCriticalNotifications(response: BaseResponseEmag) {
        if (response.type != null) {
            criticalNotificationsCallback.showCriticalError(response)
        }
    }
}
