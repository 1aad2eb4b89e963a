/*
 * Hosts the other-offers navigation flow: it slides in from the bottom, inflates its nav graph and
 * hands the launching Intent's extras to the graph's start destination. getStartIntent packs
 * OtherOffersArgs into those extras, so launching through it is what supplies the start
 * destination's arguments.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.findNavController

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityOtherOffers : EmagActivity() {

    /**
     * Resolved lazily, so the first lookup happens after super.onCreate receives the layout that
     * holds navHostFragment.
     */
    private val navController by lazy { findNavController(R.id.navHostFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, layoutId = R.layout.activity_other_offers)
        overridePendingTransition(R.anim.activity_bottom_up, R.anim.activity_no_anim)
        val navInflater = navController.navInflater
        navInflater.inflate(R.navigation.nav_graph_other_offers).also {
            // Setting the graph in code lets the intent extras become the start destination's
            // arguments.
            navController.setGraph(it, intent.extras)
        }
    }

    companion object {
        fun getStartIntent(context: Context, args: OtherOffersArgs): Intent {
            return Intent(context, ActivityOtherOffers::class.java).also {
                it.putExtras(args.toBundle())
            }
        }
    }
}
