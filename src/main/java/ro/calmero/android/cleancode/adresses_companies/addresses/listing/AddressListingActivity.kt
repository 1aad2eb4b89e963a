/*
 * Hosts the address navigation graph. It reads AddressArgs from the launching intent, uses them to
 * pick the graph's first screen and passes the same args to the graph as its start arguments.
 * getStartIntent builds the intent that carries these args.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.listing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies.util.isEditMode

@AndroidEntryPoint
class AddressListingActivity : Hilt_AddressListingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_address)
        val args = AddressArgs.fromBundle(intent.extras)
        
        // If the navigation host fragment is not found, no graph is set and the activity shows
        // only its layout.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.findNavController()?.also { navController ->
            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_address).apply {
                // Edit mode opens directly on the details screen; otherwise the listing screen
                // comes first.
                setStartDestination(if (args.isEditMode) R.id.destinationAddressDetails else R.id.destinationAddress)
            }
            navController.setGraph(navGraph, args.toBundle())
        }
    }

    companion object {
        const val Address = "address"

        fun getStartIntent(context: Context, args: AddressArgs) = Intent(context, AddressListingActivity::class.java).apply {
            putExtras(args.toBundle())
        }
    }
}
