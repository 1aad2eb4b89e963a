/*
 * Declares the courier delivery view, updated from a CheckoutBundle.CourierBundle, with an option
 * to reuse the billing address.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.utils.objects.CheckoutBundle;

public interface MvpViewCourierDelivery extends MvpView {
    void updateUI(final CheckoutBundle.CourierBundle courierBundle);

    void toggleEmptyStateView(final boolean show);

    void toggleUseSameAddressAsBilling(final boolean isChecked);

    Context getMyContext();

    /**
     * Variant of toggleUseSameAddressAsBilling whose name says the checked-change listener is not
     * triggered.
     */
    void toggleUseSameAddressAsBillingWithoutCallingListener(boolean b);
}
