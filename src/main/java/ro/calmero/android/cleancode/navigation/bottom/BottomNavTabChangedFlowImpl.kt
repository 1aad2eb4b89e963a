/*
 * Broadcasts bottom tab changes to any number of collectors through one shared flow held by a
 * singleton.
 */
package ro.calmero.android.cleancode.navigation.bottom

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
internal class BottomNavTabChangedFlowImpl @Inject constructor(
): BottomNavTabChangedFlow {

    /**
     * With replay 1, a late collector gets the latest tab at once, and DROP_OLDEST on overflow
     * means emit never suspends.
     */
    private val mutableFlow = MutableSharedFlow<BottomNavTab>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Exposed only as a read-only Flow, so callers must emit through triggerNavTabChanged.
     */
    override val bottomNavTabChangedFlow: Flow<BottomNavTab> = mutableFlow

    override suspend fun triggerNavTabChanged(tab: BottomNavTab) {
        mutableFlow.emit(tab)
    }

}
