/*
 * Hosts the account settings navigation graph and relays activity results to the fragments inside
 * the navigation host.
 */
package ro.calmero.android.cleancode.account_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityAccountSettings : EmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_account_settings)
        // If navHostFragment is absent from the layout, the safe calls skip this block and no
        // graph is set, without any error.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.findNavController()?.apply {
            graph = navInflater.inflate(R.navigation.nav_graph_account_settings)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the fragments hosted by the navigation host
        val activeFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // Results go to every child fragment of the host, not only the visible one, so each
        // fragment must check requestCode itself.
        activeFragment?.childFragmentManager?.fragments?.let {
            it.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context): Intent {
            return Intent(ctx, ActivityAccountSettings::class.java)
        }
    }
}
