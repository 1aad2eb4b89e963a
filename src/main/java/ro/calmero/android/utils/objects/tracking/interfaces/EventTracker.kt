/*
 * Declares sending an EventConfig either as is or together with a list position.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface EventTracker {


    fun trackEvent(event: EventConfig)

    fun trackEventWithPosition(event: EventConfig, position: Int)
}
