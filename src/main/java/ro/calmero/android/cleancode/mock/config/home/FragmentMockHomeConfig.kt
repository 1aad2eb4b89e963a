/*
 * Shows the home mock settings as a preference screen from an XML resource, calling crashIfRelease
 * before adding any preference.
 */
package ro.calmero.android.cleancode.mock.config.home

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockHomeConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_home_config_preference)
    }

}
