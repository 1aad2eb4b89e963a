/*
 * Preference screen for the listing mock options, built from an XML resource once crashIfRelease()
 * has run.
 */
package ro.calmero.android.cleancode.mock.listing

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

/**
 * Opt in: product listing mock
 * */
class FragmentMockListingConfig : PreferenceFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_listing_config_preferences)
    }
}
