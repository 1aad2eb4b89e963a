/*
 * A debug settings screen of mock switches, built on the framework's PreferenceActivity
 * header-and-fragment model. onCreate runs crashIfRelease after the base setup, and onBuildHeaders
 * loads the header list from an XML resource. isValidFragment decides which fragment classes those
 * headers may open by comparing full class names. launch opens the screen from any context.
 */
package ro.calmero.android.cleancode.mock.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceActivity

import ro.calmero.android.R
import ro.calmero.android.cleancode.mock.config.cart.FragmentMockCartConfig
import ro.calmero.android.cleancode.mock.config.categories.FragmentMockCategoriesConfig
import ro.calmero.android.cleancode.mock.config.general.FragmentMockGeneralConfig
import ro.calmero.android.cleancode.mock.config.home.FragmentMockHomeConfig
import ro.calmero.android.cleancode.mock.config.inapnotification.FragmentMockInAppNotificationConfig
import ro.calmero.android.cleancode.mock.config.login.FragmentMockLoginConfig
import ro.calmero.android.cleancode.mock.config.microsite.FragmentMockMicrositeConfig
import ro.calmero.android.cleancode.mock.config.product.FragmentMockProductConfig
import ro.calmero.android.cleancode.mock.config.user.FragmentMockUserConfig
import ro.calmero.android.cleancode.mock.listing.FragmentMockListingConfig
import ro.calmero.android.cleancode.mock.util.crashIfRelease

class ActivityMockConfig : PreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        crashIfRelease()
    }

    override fun onBuildHeaders(target: MutableList<Header>?) {
        loadHeadersFromResource(R.xml.mock_config_headers_preference, target)
    }

    /**
     * The framework asks this before it creates a fragment named by a header or an intent extra,
     * and a false result stops the load. A fragment class added to the headers XML must also be
     * listed here, or selecting its header fails. A null name matches nothing and returns false.
     */
    override fun isValidFragment(fragmentName: String?): Boolean {
        return fragmentName == FragmentMockProductConfig::class.java.name ||
            fragmentName == FragmentMockGeneralConfig::class.java.name ||
            fragmentName == FragmentMockCartConfig::class.java.name ||
            fragmentName == FragmentMockInAppNotificationConfig::class.java.name ||
            fragmentName == FragmentMockLoginConfig::class.java.name ||
            fragmentName == FragmentMockInAppNotificationConfig::class.java.name ||
            fragmentName == FragmentMockMicrositeConfig::class.java.name ||
            fragmentName == FragmentMockHomeConfig::class.java.name ||
            fragmentName == FragmentMockUserConfig::class.java.name ||
            fragmentName == FragmentMockListingConfig::class.java.name ||
            fragmentName == FragmentMockCategoriesConfig::class.java.name
    }

    companion object {

        @JvmStatic fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, ActivityMockConfig::class.java))
        }
    }

}
