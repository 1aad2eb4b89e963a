/*
 * Reads the two in-app notification mock switches from sharedPref. Each get() builds a new
 * instance, so its values are those stored when get() is called, defaulting to false.
 */
package ro.calmero.android.cleancode.mock.config.inapnotification

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemInAppNotification private constructor() : MockConfigItem() {

    val mockInAppNotificationData: Boolean =
            sharedPref.getBoolean("mockInAppNotificationsData", false)

    val mockInAppNotificationResponseNull: Boolean =
            sharedPref.getBoolean("mockInAppNotificationResponseNull", false)

    companion object {
        fun get() = MockConfigItemInAppNotification()
    }
}
