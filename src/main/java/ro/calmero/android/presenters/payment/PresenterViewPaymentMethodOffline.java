/*
 * Shows and records the offline payment choice for the checkout payment step. init reads the cash
 * entry of the cart's payment information and pushes its availability, notification and label to
 * the view. update swaps in a deep copy of the new cart data and reruns init. The method is always
 * valid and has no options, so populatePaymentSelections writes an offline Payment into the shared
 * bundle and drops any card selection.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PaymentInfo;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOffline;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterViewPaymentMethodOffline extends BasePresenterPaymentMethod<MvpViewPaymentMethodOffline> {

    private Context mCtx;

    public PresenterViewPaymentMethodOffline(
            ApiService apiService, CheckNotificationsCallback notificationsDelegate, NetworkErrorsCallback networkErrorsDelegate,
            Context ctx, CheckoutBundle bundle, BasePresenterCheckout.DeliveryCallback deliveryCallback, OnPaymentMethodSelected callback) {

        super(apiService, notificationsDelegate, networkErrorsDelegate, bundle, deliveryCallback, callback);

        mCtx = ctx;

    }

    @Override
    protected void init() {
        super.init();

        // Assumes the bundle's cart data and its payment information are non-null.
        PaymentInfo cash = getCheckoutBundle().mCartData.getPaymentInformation().getCash();

        getMvpView().setPaymentMethodAvailable(cash.isAvailable());
        getMvpView().setPaymentMethodNotificationMessage(cash.isAvailable(), cash.getNotification());
        // A null label is not sent, so the view is not told to clear a label set by an earlier
        // init.
        if (cash.getLabel() != null) {
            getMvpView().setPaymentInfoLabel(cash.getLabel());
        }

    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle newBundle) {
        // The serialization clone keeps later changes to newBundle's cart data out of this bundle.
        // Only mCartData is replaced; selections already in the bundle stay.
        mCheckoutBundle.mCartData = SerializationUtils.clone(newBundle.mCartData);
        init();
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    @Override
    public boolean isValidPaymentMethod() {
        return true;
    }

    @Override
    public String getPaymentMethodNotValidErrorMsg() {
        return null; //offline payment has no available options
    }

    @Override
    public void populatePaymentSelections() {

        getCheckoutBundle().mSelectedPayment = new Payment();
        getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_OFFLINE);
        getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_OFFLINE);

        // Clears a card and installment chosen earlier under another method so they do not linger
        // in the shared bundle.
        getCheckoutBundle().mSelectedPaymentCard = null;
        getCheckoutBundle().mSelectedPaymentCardInstallment = null;

    }

}
