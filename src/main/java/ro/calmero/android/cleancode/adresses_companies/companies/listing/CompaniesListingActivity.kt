/*
 * Hosts the companies navigation graph and starts it at the listing destination. getStartIntent
 * packs CompaniesArgs into the intent extras. onCreate unpacks them with fromBundle and forwards
 * them again as the graph's start arguments.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs

@AndroidEntryPoint
class CompaniesListingActivity : Hilt_CompaniesListingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_companies_listing)
        val args = CompaniesArgs.fromBundle(intent.extras)

        // If no fragment with id navHostFragment is found, or it yields no controller, no graph is
        // set.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.findNavController()?.let { controller ->
                val graph = controller.navInflater.inflate(R.navigation.nav_graph_companies)
                // The start destination is set in code, whatever the inflated graph declares,
                // before the graph is attached.
                graph.setStartDestination(R.id.destinationCompaniesListing)
                // Rebuilding the Bundle through fromBundle and toBundle drops any extras other
                // than the two argument keys.
                controller.setGraph(graph, args.toBundle())
            }
    }


    companion object {
        /**
         * Builds the intent that onCreate reads back through CompaniesArgs.fromBundle.
         */
        fun getStartIntent(
            context: Context,
            args: CompaniesArgs,
        ): Intent = Intent(context, CompaniesListingActivity::class.java)
            .apply { putExtras(args.toBundle()) }
    }
}
