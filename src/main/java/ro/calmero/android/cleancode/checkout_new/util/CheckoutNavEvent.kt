/*
 * Navigation requests: advance, go back, or finish the checkout flow.
 */
package ro.calmero.android.cleancode.checkout_new.util

enum class CheckoutNavEvent {
	NextScreen,
	PrevScreen,
	FinishCheckout
}
