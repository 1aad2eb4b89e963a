/*
 * Builds the payment-method step of checkout from the cart's payment information: once a view
 * attaches, each sorted entry becomes a child presenter that is handed to the view between spacing
 * views. Each child works on its own serialized clone of the checkout bundle, so terms agreement
 * and bundle updates are pushed to every child one by one. Children report selection back through
 * onPaymentMethodSelected, which keeps only the newest one. From then on getCheckoutBundle and
 * checkPaymentValidation delegate to that selected child. attachView must run before update or
 * updateAgreeTerms, because the child list is created there.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethods;
import ro.calmero.android.interfaces.payment.PaymentValidationListener;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.PaymentExtensionsKt;
import ro.calmero.android.utils.objects.CheckoutBundle;

/**
 * Acts as the selection listener for every child it creates by passing itself into each child's
 * constructor.
 */
public class PresenterCheckoutPaymentMethods extends BasePresenterCheckoutPayment<MvpViewPaymentMethods> implements BasePresenterPaymentMethod.OnPaymentMethodSelected {
    /**
     * Children in the order they were added to the view. It is null until attachView runs, and
     * each attach rebuilds it.
     */
    private List<BasePresenterPaymentMethod> mPaymentMethodsPresenters;
    /**
     * The child that last reported a selection, or null if none has. While set, it owns the bundle
     * this presenter returns.
     */
    private BasePresenterPaymentMethod mSelectedPaymentMethodPresenter;
    private Context mCtx;

    public PresenterCheckoutPaymentMethods(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate, CheckoutBundle checkoutBundle, BasePresenterCheckout.DeliveryCallback deliveryCallback, Context context) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate, checkoutBundle, deliveryCallback);
        mCtx = context;
    }

    @Override
    public void attachView(MvpViewPaymentMethods mvpView) {
        super.attachView(mvpView);
        // The children are built here rather than in the constructor because they are added
        // straight to the view through getMvpView().
        init();
    }

    private void init() {
        mPaymentMethodsPresenters = new ArrayList<>();
        addAllPaymentMethodsViews();
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void updateAgreeTerms(String isLegalConfirmSelected) {
        // The children hold clones, so setting the flag on this presenter's own bundle does not
        // reach them; each child is updated in the loop below.
        mCheckoutBundle.mIsLegalConfirmSelected = isLegalConfirmSelected;
        for (int i = 0; i < mPaymentMethodsPresenters.size(); i++) {
            mPaymentMethodsPresenters.get(i).getCheckoutBundle().mIsLegalConfirmSelected = isLegalConfirmSelected;
        }
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // The same bundle object is forwarded to every child's update, and this presenter now
        // keeps that object as its own.
        mCheckoutBundle = checkoutBundle;
        for (int i = 0; i < mPaymentMethodsPresenters.size(); i++) {
            mPaymentMethodsPresenters.get(i).update(checkoutBundle);
        }
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    private void addAllPaymentMethodsViews() {
        // Only the map values, the payment type codes, are used; the keys are ignored. The order
        // of children follows the helper's sorted iteration order.
        Iterator<Map.Entry<Integer, Integer>> iterator = PaymentExtensionsKt.getSortedPaymentsAvailable(getCheckoutBundle().mCartData.getPaymentInformation()).entrySet().iterator();
        while (iterator.hasNext()) {
            // A known type gets a spacing view before its presenter and another after it, from the
            // shared call below. With two known entries the view receives spacing, A, spacing,
            // spacing, B, spacing. An unknown type adds only the trailing spacing view.
            switch (iterator.next().getValue()) {
                case Payment.PAYMENT_TYPE_OFFLINE:
                    addSpacingView();
                    addPaymentOffline();
                    break;

                case Payment.PAYMENT_TYPE_ONLINE:
                    addSpacingView();
                    addPaymentOnline();
                    break;

                case Payment.PAYMENT_TYPE_ECREDIT:
                    addSpacingView();
                    addPaymentEcredit();
                    break;

                case Payment.PAYMENT_TYPE_INTERNET_BANKING:
                    addSpacingView();
                    addPaymentInternetTransfer();
                    break;

                case Payment.PAYMENT_TYPE_PAYMENT_ORDER:
                    addSpacingView();
                    addPaymentOp();
                    break;

                case Payment.PAYMENT_TYPE_MASTERPASS:
                    addSpacingView();
                    addPaymentMasterpass();
                    break;

                case Payment.PAYMENT_TYPE_BNPL:
                    addSpacingView();
                    addPaymentBnpl();
                    break;
            }
            addSpacingView();
        }
    }

    private void addPaymentOp() {
        // The bundle is cloned so the child's edits stay apart from this presenter and from the
        // other children. If a child is already selected, getCheckoutBundle returns that child's
        // bundle, so the clone copies it.
        PresenterViewPaymentMethodOp presenterViewPaymentMethodOp = new PresenterViewPaymentMethodOp(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this);
        getMvpView().addPaymentMethodOp(presenterViewPaymentMethodOp);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodOp);
        // This preselects the child whose type matches the payment already stored in the bundle.
        // When no payment is stored, nothing is preselected.
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_PAYMENT_ORDER) {
            presenterViewPaymentMethodOp.selectPaymentMethod(true);
        }
    }

    private void addPaymentInternetTransfer() {
        PresenterViewPaymentMethodInternetBanking presenterViewPaymentMethodInternetBanking = new PresenterViewPaymentMethodInternetBanking(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this);
        getMvpView().addPaymentMethodInternetBanking(presenterViewPaymentMethodInternetBanking);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodInternetBanking);
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_INTERNET_BANKING) {
            presenterViewPaymentMethodInternetBanking.selectPaymentMethod(true);
        }
    }

    private void addPaymentOffline() {
        PresenterViewPaymentMethodOffline presenterViewPaymentMethodOffline = new PresenterViewPaymentMethodOffline(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this);
        getMvpView().addPaymentMethodOffline(presenterViewPaymentMethodOffline);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodOffline);
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_OFFLINE) {
            presenterViewPaymentMethodOffline.selectPaymentMethod(true);
        }
    }

    private void addPaymentEcredit() {
        PresenterViewPaymentMethodEcredit presenterViewPaymentMethodEcredit = new PresenterViewPaymentMethodEcredit(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this);
        getMvpView().addPaymentMethodEcredit(presenterViewPaymentMethodEcredit);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodEcredit);
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_ECREDIT) {
            presenterViewPaymentMethodEcredit.selectPaymentMethod(true);
        }
    }

    private void addPaymentBnpl() {
        // This uses the same presenter class as the online method and differs only in the final
        // true argument and the view method it is added through.
        PresenterViewPaymentMethodOnline presenterViewPaymentMethodOnline = new PresenterViewPaymentMethodOnline(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this, true);
        getMvpView().addPaymentMethodBnpl(presenterViewPaymentMethodOnline);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodOnline);
        // The matching check uses the bundle type code, not the presenter class. A stored online
        // payment therefore preselects only the child built in addPaymentOnline.
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_BNPL) {
            presenterViewPaymentMethodOnline.selectPaymentMethod(true);
        }
    }

    private void addPaymentOnline() {
        PresenterViewPaymentMethodOnline presenterViewPaymentMethodOnline = new PresenterViewPaymentMethodOnline(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this, false);
        getMvpView().addPaymentMethodOnline(presenterViewPaymentMethodOnline);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodOnline);
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_ONLINE) {
            presenterViewPaymentMethodOnline.selectPaymentMethod(true);
        }
    }

    private void addPaymentMasterpass() {
        PresenterViewPaymentMethodMasterpass presenterViewPaymentMethodMasterpass = new PresenterViewPaymentMethodMasterpass(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, mCtx, SerializationUtils.clone(getCheckoutBundle()), getDeliveryCallback(), this);
        getMvpView().addPaymentMethodMasterpass(presenterViewPaymentMethodMasterpass);
        mPaymentMethodsPresenters.add(presenterViewPaymentMethodMasterpass);
        if (getCheckoutBundle().mSelectedPayment != null && getCheckoutBundle().mSelectedPayment.getPaymentType() == Payment.PAYMENT_TYPE_MASTERPASS) {
            presenterViewPaymentMethodMasterpass.selectPaymentMethod(true);
        }
    }

    private void addSpacingView() {
        getMvpView().addSpacingView();
    }

    @Override
    public void onPaymentMethodSelected(BasePresenterPaymentMethod paymentMethodPresenter) {
        // This keeps at most one child selected. If the same child reports again, it is first sent
        // selectPaymentMethod(false) and then stored again as the selection.
        if (mSelectedPaymentMethodPresenter != null) {
            mSelectedPaymentMethodPresenter.selectPaymentMethod(false);
        }
        mSelectedPaymentMethodPresenter = paymentMethodPresenter;
    }

    @Override
    public CheckoutBundle getCheckoutBundle() {
        CheckoutBundle checkoutBundle = super.getCheckoutBundle();
        // Once a child is selected, its cloned bundle is the source of truth. Payment choices made
        // inside that child show up here, while this presenter's own bundle is used only when
        // nothing is selected.
        if (mSelectedPaymentMethodPresenter != null) {
            return mSelectedPaymentMethodPresenter.getCheckoutBundle();
        }
        return checkoutBundle;
    }

    public void checkPaymentValidation(final PaymentValidationListener listener) {
        // With no selection, validation passes at once and the listener is called synchronously.
        // Otherwise the result depends entirely on the selected child.
        if (mSelectedPaymentMethodPresenter != null) {
            mSelectedPaymentMethodPresenter.checkPaymentValidation(listener);
        } else {
            listener.onPaymentValid();
        }
    }
}
