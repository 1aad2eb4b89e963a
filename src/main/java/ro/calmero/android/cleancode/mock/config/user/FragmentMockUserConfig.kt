/*
 * Builds the user mock settings screen from its preference XML, calling crashIfRelease() before
 * addPreferencesFromResource.
 */
package ro.calmero.android.cleancode.mock.config.user

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockUserConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_user_config_preference)
    }
}
