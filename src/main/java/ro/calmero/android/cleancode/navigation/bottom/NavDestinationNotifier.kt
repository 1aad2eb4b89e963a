/*
 * Maps a navigation destination's id to a bottom destination and emits it on the
 * destination-changed flow at once, with no delay.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.navigation.NavDestination

import ro.calmero.android.cleancode.navigation.util.BottomDestination

/**
 * Notify destination changed
 */
suspend fun ActivityBottomNavigation.notifyDestinationChanged(destination: NavDestination) {
    val bottomDestination = BottomDestination.findDestination(destination.id)
    navDestinationChangedFlow.triggerNavDestinationChanged(bottomDestination)
}
