/*
 * Drops actions that come too soon after the last accepted one, timed by the elapsed-realtime
 * clock.
 */
package ro.calmero.android.cleancode.favorites.utils

import android.os.SystemClock

class ActionableThrottleEvent(private var lastClickedTime: Long = SystemClock.elapsedRealtime()) {

    fun executeAction(throttleDuration: Long = 1000, action: () -> Unit) {
        // The time starts at creation, so a call 400 ms after construction is dropped too.
        if (SystemClock.elapsedRealtime() - lastClickedTime < throttleDuration) {
            return
        }
        // Only accepted calls restart the wait.
        updateClickedTime()
        action.invoke()
    }

    private fun updateClickedTime() {
        lastClickedTime = SystemClock.elapsedRealtime()
    }
}
