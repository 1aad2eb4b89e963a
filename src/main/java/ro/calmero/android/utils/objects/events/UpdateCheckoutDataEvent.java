/*
 * Wraps one CheckoutBundle given at construction and returns it through a getter. There is no
 * setter, so the reference never changes after construction.
 */
package ro.calmero.android.utils.objects.events;

import ro.calmero.android.utils.objects.CheckoutBundle;

public class UpdateCheckoutDataEvent {

	private CheckoutBundle mCheckoutBundle;

	public UpdateCheckoutDataEvent(CheckoutBundle checkoutBundle) {
		this.mCheckoutBundle = checkoutBundle;
	}

	public CheckoutBundle getCheckoutBundle() {
		return mCheckoutBundle;
	}
}
