/*
 * Outcomes the checkout location flow reports about cached location, permissions and settings;
 * toEvent wraps one in an Event.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.cleancode._common.vm.Event

enum class CheckoutLocationState {
    NoCachedLocation,
    NoCartDefaultLocation,
    LocationPermissionDenied,
    LocationPermissionGranted,
    LocationSettingsEnabled,
    LocationSettingsDisabled,
    LocationChooserCancelled;

    fun toEvent() = Event(this)
}
