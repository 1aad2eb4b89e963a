/*
 * After a 500 ms pause, reports the current nav controller's destination through the
 * destination-changed flow.
 */
package ro.calmero.android.cleancode.navigation.bottom

import kotlinx.coroutines.delay

import ro.calmero.android.cleancode.navigation.util.BottomDestination

/**
 * Notify current destination delayed
 */
suspend fun ActivityBottomNavigation.notifyCurrentDestinationDelayed() {
    delay(500L)
    // A missing controller or destination passes a null id to the lookup.
    val currentDestination = currentNavController?.value?.currentDestination
    navDestinationChangedFlow.triggerNavDestinationChanged(
        BottomDestination.findDestination(currentDestination?.id)
    )
}
