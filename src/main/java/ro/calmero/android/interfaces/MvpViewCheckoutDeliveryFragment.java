/*
 * Declares the checkout delivery fragment view: loading toggle, bundle update, context and an
 * activity query.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.utils.objects.CheckoutBundle;

public interface MvpViewCheckoutDeliveryFragment extends MvpView {

    void toggleLoading(boolean show);

    void update(CheckoutBundle bundle);

    Context getMyContext();

    boolean isActive();
}
