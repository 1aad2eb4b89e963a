/*
 * Presents the eCredit payment option. It reads the installments payment info from cart data to
 * show availability, notification and label. When the option is available, it creates a
 * PresenterViewPaymentEcreditDetails that shares the same bundle and delivery callback, and hands
 * it to the view. Once that child exists, getCheckoutBundle returns the child's bundle, and
 * validation, error messages and cart updates are delegated to it. update clones new cart data in,
 * refreshes the labels, creates the child if the option became available, and forwards the bundle
 * when installment options exist.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PaymentInfo;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodEcredit;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterViewPaymentMethodEcredit extends BasePresenterPaymentMethod<MvpViewPaymentMethodEcredit> {
    private Context mCtx;
    /**
     * Null until the installments option is available. Every method that uses it checks for null
     * first.
     */
    private PresenterViewPaymentEcreditDetails mPresenterViewPaymentEcreditDetails;

    public PresenterViewPaymentMethodEcredit(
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

        // Relies on cart data and its payment information being present.
        PaymentInfo pi = getCheckoutBundle().mCartData.getPaymentInformation().getInstallments();

        addEcreditDetailsViewIfAvailable(pi);

        setPaymentAvailabilityAndNotification(pi);

        setPaymentInfoLabel(pi);
    }

    private void setPaymentInfoLabel(PaymentInfo pi) {
        if (pi.getLabel() != null) {
            getMvpView().setPaymentInfoLabel(pi.getLabel());
        }
    }

    private void setPaymentAvailabilityAndNotification(PaymentInfo pi) {
        getMvpView().setPaymentMethodAvailable(pi.isAvailable());
        getMvpView().setPaymentMethodNotificationMessage(pi.isAvailable(), pi.getNotification());
    }

    private void addEcreditDetailsViewIfAvailable(PaymentInfo pi) {
        if (pi.isAvailable()) { // show credit details to change
            // At this point the child is still null, so getCheckoutBundle() returns the base
            // bundle and both presenters start with the same object.
            mPresenterViewPaymentEcreditDetails = new PresenterViewPaymentEcreditDetails(
                    mApiService,
                    mCheckNotificationsDelegate,
                    mNetworkErrorsDelegate,
                    getCheckoutBundle(),
                    getDeliveryCallback(),
                    mCtx
            );

            getMvpView().addEcreditDetails(mPresenterViewPaymentEcreditDetails);
        }
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Cart data is deep-copied, so this bundle and the caller's bundle do not share the cart
        // object.
        mCheckoutBundle.mCartData = SerializationUtils.clone(checkoutBundle.mCartData);

        PaymentInfo pi = getCheckoutBundle().mCartData.getPaymentInformation().getInstallments();

        setPaymentAvailabilityAndNotification(pi);

        setPaymentInfoLabel(pi);

        // The child is created at most once. A later update that finds the option unavailable
        // leaves an existing child in place.
        if (mPresenterViewPaymentEcreditDetails == null) {
            addEcreditDetailsViewIfAvailable(pi);
        }

        if (mPresenterViewPaymentEcreditDetails != null &&
                mCheckoutBundle.mCartData.getInstallmentOptions() != null &&
                mCheckoutBundle.mCartData.getInstallmentOptions().size() != 0) {

            // Passing this presenter's bundle makes the child's reference point at it again.
            mPresenterViewPaymentEcreditDetails.update(mCheckoutBundle);
        }
    }

    @Override
    protected void updateCartData() {
        if (mPresenterViewPaymentEcreditDetails != null) {
            // Forcing the bundle update means a successful response is also pushed to the delivery
            // callback.
            mPresenterViewPaymentEcreditDetails.requestCartUpdate(true);
        }
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    @Override
    public void populatePaymentSelections() {
        // Keeps an existing Payment so that installment values already chosen survive re-selecting
        // eCredit; only type and method are overwritten.
        if (getCheckoutBundle().mSelectedPayment == null) {
            getCheckoutBundle().mSelectedPayment = new Payment();
        }

        getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_ECREDIT);
        getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_E_CREDIT);

        // Clears card selections left over from card payment options.
        getCheckoutBundle().mSelectedPaymentCard = null;
        getCheckoutBundle().mSelectedPaymentCardInstallment = null;
    }

    @Override
    public CheckoutBundle getCheckoutBundle() {
        // The child may replace its bundle on update or when reverting after a failed request, so
        // the current bundle is read through the child.
        if (mPresenterViewPaymentEcreditDetails != null) {
            return mPresenterViewPaymentEcreditDetails.getCheckoutBundle();
        }

        return super.getCheckoutBundle();
    }

    @Override
    public boolean isValidPaymentMethod() {
        // False when no child exists, so an unavailable eCredit option never validates.
        return mPresenterViewPaymentEcreditDetails != null && mPresenterViewPaymentEcreditDetails.isValidPaymentMethod();
    }

    @Override
    public String getPaymentMethodNotValidErrorMsg() {
        return mPresenterViewPaymentEcreditDetails != null ? mPresenterViewPaymentEcreditDetails.getPaymentMethodNotValidErrorMsg() : null;
    }
}
