/*
 * A debug-screen fragment that calls crashIfRelease, then inflates the in-app notification mock
 * preferences that MockConfigItemInAppNotification later reads.
 */
package ro.calmero.android.cleancode.mock.config.inapnotification

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockInAppNotificationConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_in_app_notification_config_preference)
    }
}
