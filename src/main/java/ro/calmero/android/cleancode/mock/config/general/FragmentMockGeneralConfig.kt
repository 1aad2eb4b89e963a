/*
 * Shows the general mock settings as a preference screen built from an XML resource, calling
 * crashIfRelease before any preference is added.
 */
package ro.calmero.android.cleancode.mock.config.general

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockGeneralConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_general_config_preference)
    }

}
