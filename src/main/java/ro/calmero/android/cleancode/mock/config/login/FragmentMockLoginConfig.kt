/*
 * A debug-screen fragment for the login mocks; when it is destroyed it applies any token override
 * the user entered.
 */
package ro.calmero.android.cleancode.mock.config.login

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockLoginConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_login_config_preference)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so edits made on this screen take effect as soon as the
        // user leaves it.
        overrideTokenValue()
        super.onDestroy()
    }
}
