/*
 * Builds the product mock settings screen from its preference XML, calling crashIfRelease() before
 * any preferences are loaded.
 */
package ro.calmero.android.cleancode.mock.config.product

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockProductConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_product_config_preference)
    }
}
