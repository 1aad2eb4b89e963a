/*
 * Presents the internet banking payment option, which has no extra details to collect. init and
 * update show availability, notification and label from the internet banking payment info in cart
 * data. Selecting the option writes a fresh Payment of that type into the bundle. It always
 * reports itself valid, with no error message.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PaymentInfo;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodInternetBanking;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterViewPaymentMethodInternetBanking extends BasePresenterPaymentMethod<MvpViewPaymentMethodInternetBanking> {
    private Context mCtx;

    public PresenterViewPaymentMethodInternetBanking(
            ApiService apiService,
            CheckNotificationsCallback checkNotificationsCallback,
            NetworkErrorsCallback networkErrorsCallback,
            Context ctx,
            CheckoutBundle checkoutBundle,
            BasePresenterCheckout.DeliveryCallback deliveryCallback,
            BasePresenterPaymentMethod.OnPaymentMethodSelected onPaymentMethodSelected
    ) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, onPaymentMethodSelected);

        this.mCtx = ctx;
    }

    @Override
    protected void init() {
        super.init();

        // Relies on cart data, payment information and the internet banking entry all being
        // present.
        PaymentInfo pi = getCheckoutBundle().mCartData.getPaymentInformation().getInternetBanking();
        getMvpView().setPaymentMethodAvailable(pi.isAvailable());
        getMvpView().setPaymentMethodNotificationMessage(pi.isAvailable(), pi.getNotification());

        // When the label is absent, setPaymentInfoLabel is not called for it.
        if (pi.getLabel() != null) {
            getMvpView().setPaymentInfoLabel(pi.getLabel());
        }
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Deep-copies the new cart data, then re-runs init, including the base init, to refresh
        // the view from it.
        mCheckoutBundle.mCartData = SerializationUtils.clone(checkoutBundle.mCartData);

        init();
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    @Override
    public void populatePaymentSelections() {
        // A new Payment replaces any earlier selection, so installment fields from another method
        // do not carry over.
        getCheckoutBundle().mSelectedPayment = new Payment();

        getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_INTERNET_BANKING);
        getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_INTERNET_BANKING);

        // Card and card installment choices are cleared so they are not sent with this method.
        getCheckoutBundle().mSelectedPaymentCard = null;
        getCheckoutBundle().mSelectedPaymentCardInstallment = null;
    }

    @Override
    public String getPaymentMethodNotValidErrorMsg() {
        return null;
    }

    @Override
    public boolean isValidPaymentMethod() {
        // There is no user input to validate, so selection alone makes the method valid.
        return true;
    }
}
