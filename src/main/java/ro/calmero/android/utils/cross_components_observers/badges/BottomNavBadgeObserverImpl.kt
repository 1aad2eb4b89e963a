package ro.calmero.android.utils.cross_components_observers.badges

import io.reactivex.Observable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asObservable

object BottomNavBadgeObserverImpl : BottomNavBadgeObserver {

    /**
     * No replay, so late subscribers miss earlier events; an unbounded buffer keeps every event for a
     * slow collector, so tryEmit never fails and never drops one (favourites events carry a diff).
     */
    override val onBadgeEventFlow: Flow<BottomNavBadgePayload> = MutableSharedFlow<BottomNavBadgePayload>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Both views share one SharedFlow, so Rx and Flow subscribers receive the same events.
     */
    override val onBadgeEventObservable: Observable<BottomNavBadgePayload> = onBadgeEventFlow.asObservable()

    /**
     * Non-suspending and never blocks; with a slow collector the pending payloads wait in order.
     */
    override fun emit(data: BottomNavBadgePayload) {
        (onBadgeEventFlow as MutableSharedFlow<BottomNavBadgePayload>).tryEmit(data)
    }
}
