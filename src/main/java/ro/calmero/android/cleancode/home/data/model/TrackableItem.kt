/*
 * Keeps two one-way flags for an item: whether it has been tracked and whether its inner children
 * may be tracked, and neither flag can be cleared.
 */
package ro.calmero.android.cleancode.home.data.model

abstract class TrackableItem {
    private var tracked : Boolean = false
    private var allowTrackingForInnerChildren : Boolean = false

    open fun hasBeenTracked(): Boolean {
        return tracked
    }

    open fun mayTrackInnerChildren(): Boolean {
        return allowTrackingForInnerChildren
    }

    fun allowTracking() {
        allowTrackingForInnerChildren = true
    }

    fun markAsTracked() {
        tracked = true
    }

    /**
     * The item is marked before the action runs, so a nested or throwing call still never repeats
     * it, and an override of hasBeenTracked controls this check.
     */
    fun trackOnce(trackingAction : () -> Unit){
        if (!hasBeenTracked()){
            markAsTracked()
            trackingAction()
        }
    }
}
