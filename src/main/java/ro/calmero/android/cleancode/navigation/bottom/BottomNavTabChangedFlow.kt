/*
 * Contract for publishing bottom tab changes and observing them as a flow.
 */
package ro.calmero.android.cleancode.navigation.bottom

import kotlinx.coroutines.flow.Flow

interface BottomNavTabChangedFlow {

    val bottomNavTabChangedFlow : Flow<BottomNavTab>

    suspend fun triggerNavTabChanged(tab : BottomNavTab)

}
