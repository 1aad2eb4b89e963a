/*
 * Broadcasts bottom destination changes through a singleton's shared flow, using the same
 * buffering as the tab flow.
 */
package ro.calmero.android.cleancode.navigation.bottom

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ro.calmero.android.cleancode.navigation.util.BottomDestination

@Singleton
internal class NavDestinationChangedFlowImpl @Inject constructor(
): NavDestinationChangedFlow {

    /**
     * With replay 1, a new collector first receives the last destination; one extra slot plus
     * DROP_OLDEST means a slow collector loses older values instead of blocking the emitter.
     */
    private val mutableFlow = MutableSharedFlow<BottomDestination>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val navDestinationChangedFLow: Flow<BottomDestination> = mutableFlow

    override suspend fun triggerNavDestinationChanged(destination: BottomDestination) {
        mutableFlow.emit(destination)
    }

}
