/*
 * Declares one tracking call per delivery method. Every method except pickup also reports a
 * numeric value with its action.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface DeliveryTracker : Tracker {
    fun trackStandardDelivery(action: String, value: Double)
    fun trackSameDayDelivery(action: String, value: Double)
    fun trackScheduledDelivery(action: String, value: Double)
    fun trackPickupDelivery(action: String)
}
