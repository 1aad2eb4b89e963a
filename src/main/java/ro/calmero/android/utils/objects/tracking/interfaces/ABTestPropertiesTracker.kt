/*
 * Extends Tracker with one method taking A/B test properties as a JSON string.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface ABTestPropertiesTracker : Tracker {
    fun setABTestProperties(jsonProperties: String)
}
