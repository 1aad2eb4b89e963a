/*
 * Declares the checkout summary view, which receives CartData and exposes its next button,
 * expansion and price visibility to a presenter.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.cleancode.cart.data.model.CartData;

public interface MvpViewCheckoutSummary extends MvpView {
    void setData(final CartData cartData);
    void updateNextButton(final String text);
    /**
     * Takes an int resource id, not a drawable.
     */
    void updateNextButtonIcon(final int resId);
    /**
     * Unlike a user toggle, the visibility comes from the caller as a boolean.
     */
    void forceToggleSummary(final boolean visible);
    void disableExpand();
    void togglePriceVisibility(final boolean visible);

    Context getMyContext();
}
