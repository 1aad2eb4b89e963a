/*
 * Declares what a presenter can ask of the checkout billing address view: show one address item,
 * toggle empty and loading states, or apply a whole CheckoutBundle.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.DisplayableAddressItem;

public interface MvpViewCheckoutBillingAddress extends MvpView {
    void updateUI(final DisplayableAddressItem item);
    void toggleEmptyStateView(final boolean show);
    void showLoading(boolean show);
    void update(CheckoutBundle bundle);
    Context getMyContext();

    /**
     * The flag is named forceShow.
     */
    void toggleEtaView(boolean forceShow);
}
