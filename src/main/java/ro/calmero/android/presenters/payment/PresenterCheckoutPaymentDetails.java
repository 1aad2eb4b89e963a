/*
 * Runs the payment step of checkout through three child presenters: payment methods, vouchers and
 * summary. attachView calls init, which starts a saved-card request and adds the vouchers and
 * summary sections right away. The payment methods section is added only when that request
 * answers. Children report back to this object as their delivery callback, and update passes the
 * new CheckoutBundle on to each child that exists. The summary's next action runs the chosen
 * method's validation and closes the screen only if it passes.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;
import ro.calmero.android.interfaces.payment.MvpViewPaymentDetails;
import ro.calmero.android.interfaces.payment.PaymentValidationListener;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.presenters.PresenterCheckoutViewVouchers;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.utils.objects.CheckoutBundle;

/**
 * Presenter of the payment details screen: adds the payment methods, vouchers and summary sections
 * and keeps them in sync through the delivery callback.
 */
public class PresenterCheckoutPaymentDetails extends BasePresenterCheckoutPayment<MvpViewPaymentDetails>
        implements BasePresenterCheckout.DeliveryCallback, PresenterCheckoutViewVouchers.VouchersScreenListener {

    /**
     * Passed to the payment methods presenter and returned by getContext.
     */
    protected final Context mCtx;
    /**
     * Null until the saved-card request answers; each read in this class checks for null first.
     */
    protected PresenterCheckoutPaymentMethods mPresenterCheckoutPaymentMethods;
    private PresenterCheckoutViewVouchers mPresenterCheckoutViewVouchers;
    private PresenterCheckoutSummary mPresenterCheckoutSummary;

    public PresenterCheckoutPaymentDetails(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate, CheckoutBundle checkoutBundle, Context context) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, null);
        // This presenter is the delivery callback of its sections.
        mDeliveryCallback = this;
        mCtx = context;
    }

    @Override
    public void attachView(MvpViewPaymentDetails mvpView) {
        super.attachView(mvpView);
        // init uses getMvpView(), so it must run after super.attachView.
        init();
    }

    protected void init() {
        // The payment methods are added once the saved cards are loaded.
        refreshPaymentCardsList();
        addVouchersView();
        addSummaryView();
        // Content becomes visible while the card request may still be running; setLoadingIndicator
        // covers that wait.
        getMvpView().makeContentVisible();
    }

    protected void addAllPaymentMethodsView() {
        // getCheckoutBundle() is evaluated before the field is reassigned. On a repeat call it
        // returns the previous methods presenter's bundle, so choices already made carry over.
        mPresenterCheckoutPaymentMethods = new PresenterCheckoutPaymentMethods(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, getCheckoutBundle(), this, mCtx);
        getMvpView().addAllPaymentMethodsView(mPresenterCheckoutPaymentMethods);
    }

    private void addVouchersView() {
        // This presenter fills both trailing arguments, once for each of the two interfaces it
        // implements.
        mPresenterCheckoutViewVouchers = new PresenterCheckoutViewVouchers(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, getCheckoutBundle(), this, this);
        getMvpView().addSpacingView();
        getMvpView().addVouchersView(mPresenterCheckoutViewVouchers);
    }

    private void addSummaryView() {
        // The summary's next callback ignores the bundle it receives and runs onClickNext.
        mPresenterCheckoutSummary = new PresenterCheckoutSummary(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, this,
                new PresenterCheckoutSummary.ExpandSummaryCallback.EmptyExpandSummaryCallback(),
                checkoutBundle -> onClickNext(), getCheckoutBundle(), CheckoutStep.STEP_PAYMENT_METHOD);
        getMvpView().addSpacingView();
        getMvpView().addSummaryView(mPresenterCheckoutSummary);
    }

    /**
     * The chosen method must pass its own validation before the screen closes.
     */
    private void onClickNext() {
        // Until the card request answers there is no method to validate, so next does nothing.
        if (mPresenterCheckoutPaymentMethods == null) {
            return;
        }
        mPresenterCheckoutPaymentMethods.checkPaymentValidation(new PaymentValidationListener() {
            @Override
            public void onPaymentValid() {
                // Validation may answer after the view is detached, so both outcomes check
                // isViewAttached before touching the view.
                if (isViewAttached()) {
                    getMvpView().finishSelf();
                }
            }

            @Override
            public void onNotValidPayment(String errorMessage) {
                if (isViewAttached()) {
                    getMvpView().showErrorDialog(errorMessage);
                }
            }
        });
    }

    /**
     * Reloads the saved cards into the bundle, then (re)adds the payment methods so the online
     * method sees them. On failure the methods are added with the cards already in the bundle.
     */
    protected void refreshPaymentCardsList() {
        // Loading stays on until one of the callbacks turns it off. A callback that finds the view
        // detached returns without touching it.
        getMvpView().setLoadingIndicator(true);
        mApiService.getOnlinePaymentTokens(new RestApiCallback<PaymentListTokensResponse>() {
            @Override
            public void onResponse(EmagCall<PaymentListTokensResponse> request, PaymentListTokensResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().setLoadingIndicator(false);
                // The tokens are stored in the current bundle before the methods presenter is
                // built from that bundle.
                getCheckoutBundle().mPaymentCardsResponse = response;
                addAllPaymentMethodsView();
            }

            @Override
            public void onFailure(EmagCall<PaymentListTokensResponse> request, Throwable exception) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().setLoadingIndicator(false);
                addAllPaymentMethodsView();
            }
        }, true);
    }

    @Override
    public CheckoutBundle getCheckoutBundle() {
        // The selected method keeps its own copy of the bundle, which holds the choices made here.
        if (mPresenterCheckoutPaymentMethods != null) {
            return mPresenterCheckoutPaymentMethods.getCheckoutBundle();
        }
        return super.getCheckoutBundle();
    }

    public void onLegalAgeConfirmation(CompoundButton checkBox) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The check state is passed on as the string "true" or "false". It goes to this
            // presenter and, when one exists, to the methods presenter.
            String isLegalConfirmSelected = String.valueOf(isChecked);
            updateAgreeTerms(isLegalConfirmSelected);
            if (mPresenterCheckoutPaymentMethods != null) {
                mPresenterCheckoutPaymentMethods.updateAgreeTerms(isLegalConfirmSelected);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the vouchers section receives results here. While it is null, results are dropped.
        if (mPresenterCheckoutViewVouchers != null) {
            mPresenterCheckoutViewVouchers.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUpdate(@NonNull CheckoutBundle checkoutBundle) {
        // The delivery callback and a direct update follow the same path.
        update(checkoutBundle);
    }

    @Override
    public void update(@NonNull CheckoutBundle checkoutBundle) {
        // Saved here for use while no methods presenter exists. After that, getCheckoutBundle
        // reads the methods presenter's copy, which the next step updates.
        mCheckoutBundle = checkoutBundle;
        if (mPresenterCheckoutPaymentMethods != null) {
            mPresenterCheckoutPaymentMethods.update(checkoutBundle);
        }
        if (mPresenterCheckoutViewVouchers != null) {
            mPresenterCheckoutViewVouchers.update(checkoutBundle);
        }
        if (mPresenterCheckoutSummary != null) {
            mPresenterCheckoutSummary.update(checkoutBundle);
        }
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_PAYMENT_METHOD;
    }

    @Override
    public void showAlertError(String error) {
        // These pass straight through to the view, so they need it attached.
        getMvpView().showErrorDialog(error);
    }

    @Override
    public void startScreenForResult(Intent intent, int requestCode) {
        getMvpView().startScreenForResult(intent, requestCode);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        getMvpView().showDialog(dialog);
    }
}
