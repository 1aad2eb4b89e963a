/*
 * Hosts the cookie-consent screens: other code starts it through getStartIntent, it passes its
 * layout to the base activity's two-argument onCreate, and init installs the cookie-consent
 * navigation graph on the nav host fragment.
 */
package ro.calmero.android.cleancode.user._consent.cookies

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.user._consent.cookies.groups.CookiesConsentArgs

class CookiesConsentActivity: NavigatingEmagActivity() {

    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context) = Intent(ctx, CookiesConsentActivity::class.java)
    }

    /**
     * Parsed on first access only, so the extras are read when args is first used; a missing
     * extras bundle is passed to fromBundle as null.
     */
    val args by lazy { CookiesConsentArgs.fromBundle(intent?.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_cookies_consent)
    }

    override fun init() {
        super.init()
        // If no fragment has this id, no graph is installed and the host shows no destination.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.let { fragment ->
            fragment.findNavController()?.let { navHost ->
                navHost.graph = navHost.navInflater.inflate(R.navigation.nav_graph_cookies_consent)
            }
        }
    }
}
