/*
 * Shows the cart mock switches from an XML preference resource; crashIfRelease runs before that
 * resource is inflated, on every creation.
 */
package ro.calmero.android.cleancode.mock.config.cart

import android.os.Bundle
import android.preference.PreferenceFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class FragmentMockCartConfig : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashIfRelease()
        addPreferencesFromResource(R.xml.mock_cart_config_preference)
    }
}
