/*
 * Hosts the delivery estimation navigation graph and feeds it the launch intent's extras as start
 * arguments. getStartIntent fills those extras from DeliveryEstimationArgs.toBundle. The graph is
 * set in onCreate, and the saved state is emptied after the superclass has written it.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityDeliveryEstimation : EmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_delivery_estimation)
        // If no fragment is found under navHostFragment, no graph is set.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.findNavController()?.let { navController ->
            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_delivery_estimation)
            navController.setGraph(navGraph, intent.extras)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so every entry the superclass wrote is dropped and none is kept for
        // recreation.
        outState.clear()
    }

    companion object {

        fun getStartIntent(ctx: Context, args: DeliveryEstimationArgs): Intent {
            val intent = Intent(ctx, ActivityDeliveryEstimation::class.java)
            // These extras are the arguments onCreate passes to setGraph.
            intent.putExtras(args.toBundle())
            return intent
        }
    }
}
