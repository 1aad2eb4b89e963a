/*
 * Contract for publishing bottom navigation destination changes and observing them as a flow.
 */
package ro.calmero.android.cleancode.navigation.bottom

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.cleancode.navigation.util.BottomDestination

interface NavDestinationChangedFlow {

    val navDestinationChangedFLow : Flow<BottomDestination>

    suspend fun triggerNavDestinationChanged(destination : BottomDestination)

}
