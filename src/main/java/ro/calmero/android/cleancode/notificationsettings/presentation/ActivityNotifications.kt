/*
 * Hosts the notification settings navigation graph in its own activity; callers build the launch
 * intent with getStartIntent, which packs NotificationsArgs into the extras, and onCreate passes
 * those same extras to the graph as start-destination arguments.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R

@AndroidEntryPoint
class ActivityNotifications : Hilt_ActivityNotifications() {

    /**
     * Lazy, so the lookup runs inside onCreate, after the layout has been passed to
     * super.onCreate.
     */
    private val navController: NavController by lazy { findNavController(R.id.navHostFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_notifications)
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_notifications)
        navController.setGraph(navGraph, intent.extras)
    }

    companion object {
        fun getStartIntent(ctx: Context, args: NotificationsArgs): Intent {
            return Intent(ctx, ActivityNotifications::class.java).also {
                it.putExtras(args.toBundle())
            }
        }
    }
}
