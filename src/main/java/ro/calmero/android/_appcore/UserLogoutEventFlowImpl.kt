package ro.calmero.android._appcore

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * App-wide stream of logout events: the cache clearing task triggers one whenever the user's data
 * is wiped, and whoever keeps user state collects them.
 */
object UserLogoutEventFlowImpl {

    private val userLogoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> = userLogoutEvents

    fun triggerUserLogoutEvent() {
        userLogoutEvents.tryEmit(Unit)
    }
}
