/*
 * Declares the delivery details view, which sets up tabs and a view pager from delivery types and
 * a CheckoutBundle, then selects the courier or showroom tab.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import java.util.List;

import ro.calmero.android.utils.CheckoutDeliveryType;
import ro.calmero.android.utils.objects.CheckoutBundle;

public interface MvpViewDeliveryDetails extends MvpView {

    void setLoadingIndicator(boolean loadingIndicator);

    void update(CheckoutBundle checkoutBundle);

    void setupTabLayout();

    /**
     * Delivery types arrive grouped as a list of lists, passed together with the bundle.
     */
    void setupViewPager(List<List<CheckoutDeliveryType>> deliveryTypes, CheckoutBundle checkoutBundle);

    void selectCourierTab();

    void selectShowroomTab();

    /**
     * Named getContext here, unlike getMyContext on the other checkout views.
     */
    Context getContext();
}
