/*
 * Wraps an optional extras bundle in a function that, when given a context, opens checkout through
 * CheckoutHelper.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import android.os.Bundle

import ro.calmero.android.cleancode.checkout_new.util.CheckoutHelper

internal class FragmentCartRegularCheckoutDelivery(
    private val extras: Bundle?
) : (Context) -> Unit by {
    CheckoutHelper.open(it, extras)
}
