package ro.calmero.android.utils.cross_components_observers.badges

import io.reactivex.Observable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asObservable

object BottomNavBadgeObserverImpl : BottomNavBadgeObserver {

    /**
     * No replay, so late subscribers miss earlier events; one buffered slot that drops the oldest
     * makes tryEmit never fail.
     */
    override val onBadgeEventFlow: Flow<BottomNavBadgePayload> = MutableSharedFlow<BottomNavBadgePayload>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Both views share one SharedFlow, so Rx and Flow subscribers receive the same events.
     */
    override val onBadgeEventObservable: Observable<BottomNavBadgePayload> = onBadgeEventFlow.asObservable()

    /**
     * Non-suspending and never blocks; with a slow collector only the newest pending payload is
     * kept.
     */
    override fun emit(data: BottomNavBadgePayload) {
        (onBadgeEventFlow as MutableSharedFlow<BottomNavBadgePayload>).tryEmit(data)
    }
}
