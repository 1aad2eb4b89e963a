/*
 * Contract for a badge event bus: payloads go in through emit and come out as both a Flow and an
 * Observable.
 */
package ro.calmero.android.utils.cross_components_observers.badges

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface BottomNavBadgeObserver {
    val onBadgeEventFlow: Flow<BottomNavBadgePayload>
    val onBadgeEventObservable: Observable<BottomNavBadgePayload>

    fun emit(data: BottomNavBadgePayload)
}
