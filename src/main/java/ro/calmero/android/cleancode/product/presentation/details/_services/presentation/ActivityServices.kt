/*
 * Hosts the services navigation graph and chooses its first screen from the launch arguments.
 * getStartIntent packs ServiceArgs into the intent extras. onCreate reads them back and inflates
 * the graph. When formOnly is set, it moves the start to the info form, then gives the same extras
 * to the graph as start arguments.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity

class ActivityServices : EmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_services)

        val args = ServiceArgs.fromBundle(intent.extras)

        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // If the nav host fragment is missing, setup stops here and no graph is set.
        val controller: NavController = navHost?.findNavController() ?: return

        val graph = controller.navInflater.inflate(R.navigation.nav_graph_services)

        if (args.formOnly) {
            graph.setStartDestination(R.id.destinationServicesInfo)
        }

        // Passing intent.extras lets the start destination read the same ServiceArgs through
        // fromBundle.
        controller.setGraph(graph, intent.extras)
    }

    companion object {
        const val service = "service"

        fun getStartIntent(ctx: Context, args: ServiceArgs): Intent =
            Intent(ctx, ActivityServices::class.java).apply {
                putExtras(args.toBundle())
            }
    }
}
