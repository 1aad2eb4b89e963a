/*
 * Reuses the payment details flow for choosing a payment without delivery handling. Initialising
 * only refreshes the payment cards list. The payment methods presenter is built with an empty
 * delivery callback and this presenter's current bundle, and onUpdate ignores incoming bundles.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutSelectPayment extends PresenterCheckoutPaymentDetails {
    public PresenterCheckoutSelectPayment(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate, Context context, CheckoutBundle checkoutBundle) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, context);
    }

    @Override
    protected void init() {
        refreshPaymentCardsList();
    }

    @Override
    protected void addAllPaymentMethodsView() {
        // The methods presenter gets the bundle as it is now; it later clones that bundle for each
        // child.
        mPresenterCheckoutPaymentMethods = new PresenterCheckoutPaymentMethods(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, getCheckoutBundle(), new BasePresenterCheckout.EmptyDeliveryCallback(), mCtx);
        getMvpView().addAllPaymentMethodsView(mPresenterCheckoutPaymentMethods);
    }

    @Override
    public void onUpdate(CheckoutBundle checkoutBundle) {
    }
}
