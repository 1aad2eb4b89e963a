/*
 * Hosts the address screens. Callers build the intent with getStartIntent, which stores
 * AddressArgs as extras. onCreate reads those extras back, picks the start screen of the
 * navigation graph, and passes the same arguments to that graph.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.user_v2._address.util.isEditMode

class ActivityAddress : EmagActivity() {

    companion object {
        const val Address = "address"

        /**
         * The arguments travel as separate extras, so onCreate can rebuild them with
         * AddressArgs.fromBundle from intent.extras.
         */
        fun getStartIntent(context: Context, args: AddressArgs): Intent =
            Intent(context, ActivityAddress::class.java).also {
                it.putExtras(args.toBundle())
            }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_address)
        // If the extras are missing, this yields a default AddressArgs instead of failing.
        val addressArgs = AddressArgs.fromBundle(intent.extras)


        // If the nav host fragment or its controller is absent, the safe calls skip graph setup
        // entirely.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.findNavController()?.let {
            it.navInflater.inflate(R.navigation.nav_graph_address).apply {
                // The start destination must be set on the inflated graph before setGraph, because
                // the controller navigates to it as soon as the graph is attached.
                setStartDestination(
                    when (addressArgs.isEditMode) {
                        true -> R.id.destinationAddressDetails
                        false -> R.id.destinationAddress
                    }
                )
                // The args bundle becomes the start destination's arguments, so either start
                // screen reads the same keys.
                it.setGraph(this, addressArgs.toBundle())
            }

        }
    }

    // endregion
}
