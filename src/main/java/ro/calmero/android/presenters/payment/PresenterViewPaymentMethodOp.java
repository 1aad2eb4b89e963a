/*
 * Shows and records the payment-order choice (Op) for the checkout payment step. init reads the
 * payment-order entry of the cart's payment information and pushes its availability, notification
 * and label to the view. update replaces cart data with a deep copy and reruns init.
 * populatePaymentSelections sets PAYMENT_TYPE_PAYMENT_ORDER with METHOD_ORDIN_PLATA and clears
 * card choices. The method is always valid, since it offers nothing to pick.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PaymentInfo;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOp;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterViewPaymentMethodOp extends BasePresenterPaymentMethod<MvpViewPaymentMethodOp> {

    private Context mCtx;

    public PresenterViewPaymentMethodOp(
            ApiService apiService, CheckNotificationsCallback notificationsDelegate, NetworkErrorsCallback networkErrorsDelegate,
            Context ctx, CheckoutBundle bundle, BasePresenterCheckout.DeliveryCallback deliveryCallback, OnPaymentMethodSelected callback) {

        super(apiService, notificationsDelegate, networkErrorsDelegate, bundle, deliveryCallback, callback);

        mCtx = ctx;

    }

    @Override
    protected void init() {
        super.init();

        // Assumes the bundle's cart data and its payment information are non-null.
        PaymentInfo paymentOrder = getCheckoutBundle().mCartData.getPaymentInformation().getPaymentOrder();

        getMvpView().setPaymentMethodAvailable(paymentOrder.isAvailable());
        getMvpView().setPaymentMethodNotificationMessage(paymentOrder.isAvailable(), paymentOrder.getNotification());
        // With a null label the view keeps whatever label it was given before.
        if (paymentOrder.getLabel() != null) {
            getMvpView().setPaymentInfoLabel(paymentOrder.getLabel());
        }

    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle newBundle) {
        // The serialization clone keeps later changes to newBundle's cart data out of this bundle.
        // Other bundle fields, such as earlier selections, stay as they were.
        mCheckoutBundle.mCartData = SerializationUtils.clone(newBundle.mCartData);
        init();
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    @Override
    public boolean isValidPaymentMethod() {
        // Nothing to choose, so the step can always pass. The null message below is never needed.
        return true;
    }

    @Override
    public String getPaymentMethodNotValidErrorMsg() {
        return null; //op payment has no available options
    }

    @Override
    public void populatePaymentSelections() {

        getCheckoutBundle().mSelectedPayment = new Payment();
        getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_PAYMENT_ORDER);
        getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_ORDIN_PLATA);

        // Drops a card and installment left from an online selection so the shared bundle holds no
        // stale card for this method.
        getCheckoutBundle().mSelectedPaymentCard = null;
        getCheckoutBundle().mSelectedPaymentCardInstallment = null;

    }

    @Override
    public CheckoutBundle getCheckoutBundle() {
        // Returns the base bundle unchanged. No selection syncing happens here, unlike the online
        // presenter.
        return super.getCheckoutBundle();
    }

}
