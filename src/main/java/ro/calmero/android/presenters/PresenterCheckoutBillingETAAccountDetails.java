/*
 * Works like the billing ETA presenter but fills the label with the account-details notice,
 * fetched through a private helper.
 */
package ro.calmero.android.presenters;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;

public class PresenterCheckoutBillingETAAccountDetails extends BasePresenterCheckoutDeliveryETA<MvpViewCheckoutDeliveryEstimation> {

    public PresenterCheckoutBillingETAAccountDetails(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate,
                                       NetworkErrorsCallback networkErrorsDelegate, CheckoutBundle checkoutBundle,
                                       DeliveryCallback deliveryCallback, boolean showVatSelector) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, deliveryCallback, showVatSelector, null);
    }

    @Override
    public void loadDeliveryETA() {
        // Returns early when there is no view or the view is inactive; the helper below reads the
        // view's context, so it must run only after this check.
        if (getMvpView() == null || !getMvpView().isActive()) {
            return;
        }

        getMvpView().setIndicatorPosition(CheckoutViewDeliveryETA.ETARegionIndicator.ONE_REGION);
        getMvpView().showContentLabel(getAccountDetailsDisclaimer());
    }

    /**
     * Resolves the add_account_details_info string from the attached view's resources each time it
     * is called.
     */
    private String getAccountDetailsDisclaimer() {
        return getMvpView().getMyContext().getResources().getString(R.string.add_account_details_info);
    }

}
