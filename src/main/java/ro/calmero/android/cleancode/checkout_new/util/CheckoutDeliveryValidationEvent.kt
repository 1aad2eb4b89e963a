/*
 * Outcomes of validating the delivery step: valid, or no option chosen.
 */
package ro.calmero.android.cleancode.checkout_new.util

enum class CheckoutDeliveryValidationEvent {
	DeliveryValid,
	NoDeliveryOptionsSelected
}
