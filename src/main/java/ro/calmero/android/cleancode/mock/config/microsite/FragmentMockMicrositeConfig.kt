/*
 * A debug-screen fragment that calls crashIfRelease and then inflates the microsite mock
 * preferences read by MockConfigItemMicrosite.
 */
package ro.calmero.android.cleancode.mock.config.microsite

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockMicrositeConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_microsite_preference)
    }
}
