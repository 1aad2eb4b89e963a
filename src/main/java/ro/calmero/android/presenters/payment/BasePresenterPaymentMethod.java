/*
 * Base for presenters of one selectable payment method. It keeps this method's selected flag.
 * selectPaymentMethod acts only on a change: it updates the view's checkbox, then on selection
 * fills in the method's choices, tells the OnPaymentMethodSelected owner and refreshes the cart.
 * Subclasses supply validity and an error text, which checkPaymentValidation reports to a
 * PaymentValidationListener. attachView runs init after the parent attaches, so subclass setup
 * that needs the view goes in init.
 */
package ro.calmero.android.presenters.payment;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethod;
import ro.calmero.android.interfaces.payment.PaymentValidationListener;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public abstract class BasePresenterPaymentMethod<T extends MvpViewPaymentMethod> extends BasePresenterCheckoutPayment<T> {

    /**
     * Starts false, so an initial selectPaymentMethod(false) is a no-op.
     */
    protected boolean mIsPaymentMethodSelected = false;
    /**
     * Called without a null check on selection, so it must be non-null.
     */
    protected OnPaymentMethodSelected mOnPaymentMethodSelected;

    public BasePresenterPaymentMethod(ApiService apiService,
                                      CheckNotificationsCallback checkNotificationsCallback,
                                      NetworkErrorsCallback networkErrorsCallback, CheckoutBundle checkoutBundle,
                                      DeliveryCallback deliveryCallback, OnPaymentMethodSelected onPaymentMethodSelected) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback);
        mOnPaymentMethodSelected = onPaymentMethodSelected;
    }

    @Override public void attachView(T mvpView) {
        super.attachView(mvpView);
        init();
    }

    protected void init() {
        // override method
    }

    /**
     * Same-state calls return early: calling with true twice notifies and refetches only once.
     * Deselecting only unchecks the view.
     */
    public void selectPaymentMethod(boolean isPaymentMethodSelected) {

        if (isPaymentMethodSelected != mIsPaymentMethodSelected) {
            mIsPaymentMethodSelected = isPaymentMethodSelected;
        } else {
            return;
        }

        ((MvpViewPaymentMethod) getMvpView()).setPaymentMethodChecked(mIsPaymentMethodSelected);

        if (mIsPaymentMethodSelected) {
            populatePaymentSelections();
        }

        if (isPaymentMethodSelected) {
            mOnPaymentMethodSelected.onPaymentMethodSelected(this);
            updateCartData();
        }
    }

    /**
     * Skipped when there is no delivery callback. A response counts only with a successful code,
     * non-null data and no error notifications; it then stores the cart and a deep-copy snapshot
     * and notifies the callback. Other responses change nothing. A transport failure restores the
     * last snapshot, which is null if none was taken, and notifies only when it is non-null.
     */
    protected void updateCartData() {
        if (getDeliveryCallback() == null) {
            return;
        }

        EmagRestApiCallback<CartResponse> callback = new EmagRestApiCallback<CartResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse apiResponse) {

                if (apiResponse != null && Utils.isRequestSuccessful(apiResponse.getCode()) && apiResponse.getData() != null
                        && (apiResponse.getNotifications() == null || apiResponse.getNotifications().getError() == null
                        || apiResponse.getNotifications().getError().size() == 0)) {

                    mCheckoutBundle.mCartData = apiResponse.getData();

                    mStableCheckoutBundle = (CheckoutBundle) SerializationUtils.clone(mCheckoutBundle);
                    getDeliveryCallback().onUpdate(mCheckoutBundle);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable throwable) {
                mCheckoutBundle = (CheckoutBundle) SerializationUtils.clone(mStableCheckoutBundle);

                if (mCheckoutBundle != null) {
                    getDeliveryCallback().onUpdate(mCheckoutBundle);
                }
            }
        };

        updateCart(getCheckoutBundle(), callback);
    }

    public abstract void populatePaymentSelections();

    public boolean isSelected() {
        return mIsPaymentMethodSelected;
    }

    /**
     * The listener gets exactly one callback, with the subclass's error text when the method is
     * invalid.
     */
    public void checkPaymentValidation(PaymentValidationListener paymentValidationListener) {
        boolean isValidPaymentMethod = isValidPaymentMethod();

        if (isValidPaymentMethod) {
            paymentValidationListener.onPaymentValid();
        } else {
            paymentValidationListener.onNotValidPayment(getPaymentMethodNotValidErrorMsg());
        }
    }

    protected abstract boolean isValidPaymentMethod();

    public abstract String getPaymentMethodNotValidErrorMsg();

    public interface OnPaymentMethodSelected {
        /**
         * Receives the presenter that has just become selected.
         */
        void onPaymentMethodSelected(BasePresenterPaymentMethod basePresenterPaymentMethod);
    }
}
