/*
 * Presenter for the checkout summary panel: it shows cart data and sets the next button's label
 * and icon from the checkout step fixed at construction. Attaching a view, or calling update with
 * a new bundle, refreshes the cart data and both parts of the button. Next clicks and expand or
 * collapse events pass straight to the callbacks supplied by the caller, together with the current
 * bundle where needed.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.interfaces.MvpViewCheckoutSummary;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterCheckoutSummary extends BasePresenterCheckout<MvpViewCheckoutSummary> {

    public interface OnClickNextCallback {
        void onNext(CheckoutBundle bundle);
    }

    public interface ExpandSummaryCallback {
        void onExpand(int viewHeight);

        void onCollapse();

        /**
         * A no-op implementation for callers that must pass an ExpandSummaryCallback but do not
         * react to expanding or collapsing.
         */
        class EmptyExpandSummaryCallback implements ExpandSummaryCallback {

            @Override
            public void onExpand(int viewHeight) {

            }

            @Override
            public void onCollapse() {

            }
        }
    }

    private ExpandSummaryCallback mExpandSummaryCallback;
    private OnClickNextCallback   mOnClickNextCallback;

    private CheckoutStep mCheckoutStep;

    private boolean mForceExpanded;

    public PresenterCheckoutSummary(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback, DeliveryCallback deliveryCallback, ExpandSummaryCallback expandSummaryCallback, OnClickNextCallback onClickNextCallback, CheckoutBundle checkoutBundle, CheckoutStep checkoutStep) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback, false);
        mExpandSummaryCallback = expandSummaryCallback;
        mOnClickNextCallback = onClickNextCallback;
        mCheckoutStep = checkoutStep;
        // Every step except delivery and billing address forces the panel open; for
        // STEP_PAYMENT_METHOD this is true, so attachView disables expanding.
        mForceExpanded = (checkoutStep != CheckoutStep.STEP_DELIVERY_ADDRESS && checkoutStep != CheckoutStep.STEP_BILLING_ADDRESS);
    }

    @Override
    public void attachView(MvpViewCheckoutSummary view) {
        super.attachView(view);

        // attachView does not touch price visibility, whereas update always makes prices visible.
        view.setData(mCheckoutBundle.mCartData);
        if (mForceExpanded) {
            view.disableExpand();
        }
        manageNextButtonLabel();
        manageNextButtonIcon();
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        mCheckoutBundle = checkoutBundle;
        getMvpView().setData(mCheckoutBundle.mCartData);

        togglePriceVisibility(true);

        manageNextButtonLabel();
        manageNextButtonIcon();
    }

    private void manageNextButtonLabel() {

        String label = null;

        final int LABEL_CHOOSE_PAYMENT = R.string.checkout_summary_choose_payment;

        // A step with no case here leaves label null, and that null is still passed to the view.
        switch (getCurrentStep()) {
            case STEP_DELIVERY_ADDRESS:
                // Reusing the delivery address for billing skips the billing step, so the button
                // leads straight to payment.
                label = getContext().getResources().getString(getCheckoutBundle().mCourierBundle.isUseSameAddressForBilling() ? LABEL_CHOOSE_PAYMENT : R.string.checkout_summary_choose_billing_details);
            break;
            case STEP_BILLING_ADDRESS:
                label = getContext().getResources().getString(LABEL_CHOOSE_PAYMENT);
            break;
            case STEP_PAYMENT_METHOD:
                final int STRING_BTN_PAY = R.string.btn_pay;
                final int STRING_BTN_SEND_ORDER = R.string.btn_send_order;
                // A selected payment card shows the pay label; without one the button reads as
                // sending the order.
                label = mCheckoutBundle.mSelectedPaymentCard != null ? getContext().getResources().getString(STRING_BTN_PAY) : getContext().getResources().getString(STRING_BTN_SEND_ORDER);
            break;
        }

        getMvpView().updateNextButton(label);
    }

    private void manageNextButtonIcon() {
        // The continue icon is the default for every step; only the payment step swaps it for the
        // cart icon.
        int drawableId = R.drawable.bt_continua;

        switch (getCurrentStep()) {
            case STEP_PAYMENT_METHOD:
                drawableId = R.drawable.bk_with_cart;
            break;
        }
        getMvpView().updateNextButtonIcon(drawableId);
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return mCheckoutStep;
    }

    public void onClickNext() {
        // Passes the bundle as it stands now, which may be one that update has put in since
        // construction.
        mOnClickNextCallback.onNext(mCheckoutBundle);
    }

    public void onExpand(int viewHeight) {
        mExpandSummaryCallback.onExpand(viewHeight);
    }

    public void onCollapse() {
        mExpandSummaryCallback.onCollapse();
    }

    public void forceToggleSummary(boolean forceExpand) {
        getMvpView().forceToggleSummary(forceExpand);
    }

    public void togglePriceVisibility(boolean visible) {
        getMvpView().togglePriceVisibility(visible);
    }
}
