/*
 * Presents the eCredit installment details for checkout. It builds an installment controller over
 * the view and records the chosen financing id, period, job confirmation and dynamic extra fields
 * into the selected payment of the shared checkout bundle. Once all of these are filled, it asks
 * for a cart update. The controller reports back through the OnEcreditChangesListener methods, and
 * each change that alters the selection runs checkIfAllDetailsCompletedForUpdateCart. attachView
 * must come first, because init creates the controller that other methods dereference. On a
 * successful cart response the bundle takes the new cart data and a serialized copy is kept as
 * stable; on failure the bundle reverts to that copy.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.adapters.SpinnerAdapterEcreditInstallments;
import ro.calmero.android.cleancode._common.extensions.CheckoutExtensionsKt;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.controllers.InstallmentsController;
import ro.calmero.android.holders.InstallmentOption;
import ro.calmero.android.holders.PaymentInfoExtra;
import ro.calmero.android.interfaces.payment.MvpViewPaymentEcreditDetails;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.utils.PaymentExtensionsKt;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

/**
 * Implements the controller's listener, so adapter readiness, period preselection, installment
 * selection, job confirmation and allowed extra fields all flow back through this presenter to the
 * view and bundle.
 */
public class PresenterViewPaymentEcreditDetails extends BasePresenterCheckoutPayment<MvpViewPaymentEcreditDetails> implements InstallmentsController.OnEcreditChangesListener {
    private Context mCtx;
    /**
     * Created only in init, which runs from attachView; update and onInstallmentItemSelected
     * dereference it, so they must not be called before a view is attached.
     */
    private InstallmentsController mInstallmentsController;

    public PresenterViewPaymentEcreditDetails(
            ApiService apiService,
            CheckNotificationsCallback checkNotificationsCallback,
            NetworkErrorsCallback networkErrorsCallback,
            CheckoutBundle checkoutBundle,
            BasePresenterCheckout.DeliveryCallback deliveryCallback,
            Context ctx
    ) {
        super(apiService, checkNotificationsCallback, networkErrorsCallback, checkoutBundle, deliveryCallback);

        this.mCtx = ctx;
    }

    @Override
    public void attachView(MvpViewPaymentEcreditDetails mvpView) {
        // The base attach runs first because init reads getMvpView() to build the controller and
        // the dynamic fields.
        super.attachView(mvpView);

        init();
    }

    private void init() {
        // The controller receives the bundle's cart data and selected payment as they are now,
        // plus this presenter as its listener.
        mInstallmentsController = new InstallmentsController(
                mUseCaseHandler,
                mGetUserTask,
                mCtx,
                getMvpView().getInstallmentValuesView(),
                getCheckoutBundle().mCartData,
                getCheckoutBundle().mSelectedPayment,
                this
        );

        addDynamicFields(CheckoutExtensionsKt.findSelectedInstallmentHiddenFields(getCheckoutBundle()));

        // Runs after the dynamic fields exist, so their values are the ones checked and stored,
        // and before the controller starts, so a bundle that already holds a complete selection
        // triggers a cart update straight away.
        checkIfAllDetailsCompletedForUpdateCart();

        mInstallmentsController.init();
    }


    /**
     * Clears every dynamic field view, then re-adds only the visible extras whose identifiers are
     * allowed. Extras that are neither text nor checkbox are skipped, and a null list leaves the
     * view with no fields.
     */
    private void addDynamicFields(List<String> paymentInfoExtraIdentifiersAllowed) {
        getMvpView().clearDynamicFields();

        List<PaymentInfoExtra> paymentInfoExtras = CheckoutExtensionsKt.getVisibleInstallmentsExtras(mCheckoutBundle, paymentInfoExtraIdentifiersAllowed);
        if (paymentInfoExtras != null) {
            for (PaymentInfoExtra paymentInfoExtra : paymentInfoExtras) {
                if (PaymentExtensionsKt.isTypeText(paymentInfoExtra)) {
                    getMvpView().addExtraFieldTypeText(paymentInfoExtra);
                }
                else if (PaymentExtensionsKt.isTypeCheckbox(paymentInfoExtra)) {
                    getMvpView().addExtraFieldTypeCheckbox(paymentInfoExtra);
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Replaces the bundle reference, so every later read through getCheckoutBundle() sees the
        // new bundle.
        this.mCheckoutBundle = checkoutBundle;

        addDynamicFields(CheckoutExtensionsKt.findSelectedInstallmentHiddenFields(mCheckoutBundle));

        // The completeness check and possible cart request run only when the controller's update
        // returns true.
        if (mInstallmentsController.update(mCheckoutBundle.mCartData, mCheckoutBundle.mSelectedPayment)) {
            checkIfAllDetailsCompletedForUpdateCart();
        }
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    public void onInstallmentItemSelected(int selectedPosition) {
        mInstallmentsController.onInstallmentItemSelected(selectedPosition);
    }

    /**
     * The view is updated even without a selected payment. The bundle is changed, and a cart
     * request considered, only when the flag actually differs, so repeating the same value
     * triggers nothing.
     */
    public void onJobConfirmation(boolean isChecked) {
        getMvpView().confirmJob(isChecked);

        if (getCheckoutBundle().mSelectedPayment == null) {
            return;
        }

        if (getCheckoutBundle().mSelectedPayment.isPayment_rate_job_confirm() != isChecked) {

            getCheckoutBundle().mSelectedPayment.setPayment_rate_job_confirm(isChecked);

            checkIfAllDetailsCompletedForUpdateCart();
        }
    }

    @Override
    public void onInstallmentAdapterReady(SpinnerAdapterEcreditInstallments adapter) {
        getMvpView().setEcreditInstallmentsAdapter(adapter);
    }

    @Override
    public void onInstallmentPeriodPreselected(int selectedPeriodPosition) {
        getMvpView().setEcreditInstallmentPeriodSelection(selectedPeriodPosition);
    }

    /**
     * A value of -1 means no choice. For example, period 12 with financingId -1 stores period "12"
     * and clears the financing id, so the completeness check fails and no cart request is made.
     * Period -1 clears both fields. Only when both are valid are both stored, as strings.
     */
    @Override
    public void onInstallmentSelected(int financingId, int period) {
        // Returns early when both values already match the stored strings, which avoids a
        // duplicate cart request.
        if (getCheckoutBundle().mSelectedPayment != null
                && String.valueOf(financingId).equals(getCheckoutBundle().mSelectedPayment.getPayment_rate_financing_id())
                && String.valueOf(period).equals(getCheckoutBundle().mSelectedPayment.getPayment_rate_data_period())) {
            return;
        }

        if (getCheckoutBundle().mSelectedPayment != null) {
            if (period == -1) {
                getCheckoutBundle().mSelectedPayment.setPayment_rate_data_period(null);
                getCheckoutBundle().mSelectedPayment.setPayment_rate_financing_id(null);
            } else {
                getCheckoutBundle().mSelectedPayment.setPayment_rate_data_period(period + "");
            }

            if (financingId == -1) {
                getCheckoutBundle().mSelectedPayment.setPayment_rate_financing_id(null);
            }

            if (period != -1 && financingId != -1) {
                getCheckoutBundle().mSelectedPayment.setPayment_rate_financing_id(financingId + "");
                getCheckoutBundle().mSelectedPayment.setPayment_rate_data_period(period + "");
            }
        }

        // This still runs when there is no selected payment, but the check then fails on the null
        // payment and requests nothing.
        checkIfAllDetailsCompletedForUpdateCart();
    }

    @Override
    public void onCofirmJob(boolean isChecked) {
        onJobConfirmation(isChecked);
    }

    @Override
    public void setInstallementConfirmText(InstallmentOption installmentOption) {
        getMvpView().setInstallementConfirmText(installmentOption);
    }

    @Override
    public void updateDynamicFields(List<String> paymentInfoExtraIdentifiersAllowed) {
        // A null list is turned into an empty list before the fields are rebuilt.
        addDynamicFields(paymentInfoExtraIdentifiersAllowed == null || paymentInfoExtraIdentifiersAllowed.isEmpty() ? Collections.emptyList() : paymentInfoExtraIdentifiersAllowed);
    }

    public boolean isValidPaymentMethod() {
        // The checks run in the same order as in getPaymentMethodNotValidErrorMsg. The dynamic
        // field check also writes the view's current values into the selected payment.
        return isValidPeriod() && isValidFinancialId() && checkIfAllRequiredDynaimcFieldsAreSelected() && isValidJobConfirm();
    }

    /**
     * Returns the message for the first failing check and null when all pass. For example, a
     * period that is set but a missing financing id yields the no-financial message.
     */
    public String getPaymentMethodNotValidErrorMsg() {
        if (!isValidPeriod()) {
            return mCtx.getString(ro.calmero.android.R.string.error_msg_ecredit_no_period_selected);
        }
        else if (!isValidFinancialId()) {
            return mCtx.getString(ro.calmero.android.R.string.error_msg_ecredit_no_financial_selected);
        }
        else if (!checkIfAllRequiredDynaimcFieldsAreSelected()) {
            return getRequiredDynamicFieldNotification();
        }
        else if (!isValidJobConfirm()) {
            return mCtx.getString(ro.calmero.android.R.string.error_msg_ecredit_conditions_not_accepted);
        }

        return null;
    }

    private boolean isValidPeriod() {
        // A null or empty period string counts as missing.
        return getCheckoutBundle().mSelectedPayment != null && !TextUtils.isEmpty(getCheckoutBundle().mSelectedPayment.getPayment_rate_data_period());
    }

    private boolean isValidFinancialId() {
        return getCheckoutBundle().mSelectedPayment != null && !TextUtils.isEmpty(getCheckoutBundle().mSelectedPayment.getPayment_rate_financing_id());
    }

    private boolean isValidJobConfirm() {
        return getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.isPayment_rate_job_confirm();
    }

    /**
     * The view's values are copied into the bundle before the view is asked, so a positive result
     * also leaves the bundle holding the values the cart update will send.
     */
    private boolean checkIfAllRequiredDynaimcFieldsAreSelected() {
        updateCheckoutBundleWithDynamicFieldsMap();

        return getMvpView().areAllRequiredDynamicFieldsSelected();
    }

    private String getRequiredDynamicFieldNotification() {
        return getMvpView().getRequiredDynamicFieldNotificationLabel();
    }

    private void updateCheckoutBundleWithDynamicFieldsMap() {
        CheckoutBundle checkoutBundle = getCheckoutBundle();
        if (checkoutBundle != null && checkoutBundle.mSelectedPayment != null) {
            checkoutBundle.mSelectedPayment.setPaymentInfoExtraFieldsMap(getMvpView().getDynamicFieldsValuesMap());
        }
    }

    /**
     * Does nothing without a delivery callback. Because && short-circuits, the dynamic field
     * values are copied only after confirmation, financing id and period all pass.
     */
    public void checkIfAllDetailsCompletedForUpdateCart() {
        if (getDeliveryCallback() == null) {
            return;
        }

        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.isPayment_rate_job_confirm()
                && !TextUtils.isEmpty(getCheckoutBundle().mSelectedPayment.getPayment_rate_financing_id())
                && !TextUtils.isEmpty(getCheckoutBundle().mSelectedPayment.getPayment_rate_data_period())
                && checkIfAllRequiredDynaimcFieldsAreSelected()) {

            // Passing false means a successful response refreshes cart data and the stable copy
            // without pushing the bundle to the delivery callback.
            requestCartUpdate(false);
        }
    }

    /**
     * forceCheckoutBundleUpdate only decides whether a success is pushed to the delivery callback;
     * a failure always pushes the bundle.
     */
    public void requestCartUpdate(final boolean forceCheckoutBundleUpdate) {
        if (getDeliveryCallback() == null) {
            return;
        }

        EmagRestApiCallback<CartResponse> cartCallback = new EmagRestApiCallback<CartResponse>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse data) {
                // The bundle changes only when the response is non-null, has a successful code and
                // data, and carries no error notifications; otherwise nothing changes.
                if (data != null && Utils.isRequestSuccessful(data.getCode()) && data.getData() != null) {
                    if (responseNotificationsDoesNotHaveErrors(data)) {
                        mCheckoutBundle.mCartData = data.getData();

                        // The serialization clone is a deep copy, so later edits to the live
                        // bundle leave this snapshot untouched.
                        mStableCheckoutBundle = SerializationUtils.clone(mCheckoutBundle);

                        // update checkoutBundle
                        if (mCheckoutBundle != null && getDeliveryCallback() != null && forceCheckoutBundleUpdate) {
                            getDeliveryCallback().onUpdate(mCheckoutBundle);
                        }
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable t) {
                // revert to stable CheckoutBundle
                if (mStableCheckoutBundle != null) {
                    // It clones again so the stable snapshot stays independent of the restored
                    // bundle.
                    mCheckoutBundle = SerializationUtils.clone(mStableCheckoutBundle);
                }

                // update checkoutBundle
                if (mCheckoutBundle != null) {
                    // Hands the restored bundle to the delivery callback, or the current one if no
                    // snapshot has been taken yet.
                    getDeliveryCallback().onUpdate(mCheckoutBundle);
                }
            }
        };

        updateCart(getCheckoutBundle(), cartCallback);
    }

    private static boolean responseNotificationsDoesNotHaveErrors(BaseResponseEmag response) {
        // True when there are no notifications, no error list, or an empty error list.
        return response.getNotifications() == null || response.getNotifications().getError() == null || response.getNotifications().getError().size()== 0;
    }
}
