/*
 * Wraps a NavController for subclasses. navigate hands the route and options to a debounced job
 * that runs in the lifecycle owner's scope. That job skips a destination already shown, and
 * otherwise records previousRoute and navigates. A listener logs every destination change, and
 * popBackStack calls onExit when nothing is left to pop.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.ui.navigation.SMIDestination
import com.salesforce.android.smi.ui.navigation.SMINavigation

import java.util.logging.Level
import java.util.logging.Logger

internal abstract class AbstractNavigation(
    private val navController: NavController,
    private val lifecycleOwner: LifecycleOwner,
    private val onExit: () -> Unit,
    debounceInterval: Long = 500L,
) : SMINavigation {

    val graphRoot: NavGraph
        get() = navController.graph

    override var previousRoute: NavDestination? = null

    override val currentRoute: NavDestination?
        get() = navController.currentDestination

    private val tag = this::class.java.name

    protected val logger: Logger = Logger.getLogger(tag)

    /**
     * This block runs after logger is initialized, because property initializers and init blocks
     * run in declaration order.
     */
    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousRoute")
        }
    }

    private val navigateDebounced = Throttle.debounce(
        debounceInterval,
    ) { pair: Pair<SMIDestination, NavOptions?> ->
        val (route, navOptions) = pair
        // A request counts as a repeat only when the current destination id equals
        // route.hashCode(). With no current destination, it always proceeds.
        if (currentRoute != null && currentRoute?.id == route.hashCode()) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return@debounce Result.Empty
        }
        logger.log(Level.INFO, "Navigating to: $route from: $currentRoute")
        // This is set before navigating so that, once the destination changes, the listener's log
        // names the screen that was left.
        previousRoute = currentRoute
        navController.navigate(route, navOptions)
        Result.Success(Unit)
    }

    /**
     * Navigates to [route]; repeated requests within the debounce interval are collapsed.
     */
    protected fun navigate(route: SMIDestination, navOptions: NavOptions? = null) {
        // The debounced work runs in the owner's lifecycleScope, which is cancelled when that
        // lifecycle is destroyed.
        navigateDebounced.launch(lifecycleOwner.lifecycleScope, route to navOptions)
    }

    fun popBackStack() {
        // NavController.popBackStack returns false when nothing was popped, such as at the start
        // of the stack, so the host exits instead.
        if (navController.popBackStack().not()) {
            onExit()
        }
    }
}
