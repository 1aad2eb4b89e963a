/*
 * Presenter for the note shown on the billing step; it reuses the delivery ETA base but shows a
 * fixed billing note instead of an estimate.
 */
package ro.calmero.android.presenters;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;

public class PresenterCheckoutBillingETA extends BasePresenterCheckoutDeliveryETA<MvpViewCheckoutDeliveryEstimation> {

    public PresenterCheckoutBillingETA(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate,
                                       NetworkErrorsCallback networkErrorsDelegate, CheckoutBundle checkoutBundle,
                                       DeliveryCallback deliveryCallback, boolean showVatSelector) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, deliveryCallback, showVatSelector, null);
    }

    @Override
    public void loadDeliveryETA() {
        // Does nothing while no view is attached or the view reports it is inactive, since the
        // label needs the view's context.
        if (getMvpView() == null || !getMvpView().isActive()) {
            return;
        }

        // Sets a single-region indicator and puts the billing address note string from resources
        // into the content label.
        getMvpView().setIndicatorPosition(CheckoutViewDeliveryETA.ETARegionIndicator.ONE_REGION);
        getMvpView().showContentLabel(getMvpView().getMyContext().getResources().getString(R.string.billing_address_note));
    }

}
