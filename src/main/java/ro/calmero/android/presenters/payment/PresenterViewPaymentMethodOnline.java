/*
 * Runs the card or BNPL payment option, chosen by the isBnpl flag. init fills availability and
 * labels, then shows either a list of saved cards or the Pbc layout, or only flags a new card.
 * Each listed card gets its own PresenterViewPaymentCard child with this class as listener.
 * onCardSelected keeps exactly one child selected. getCheckoutBundle copies that child's card and
 * installment into the shared bundle on every call, so every reader sees the current selection.
 * Validity and the error message then depend on the mode and on what the selected child holds.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.checkout.payment.data.model.CardGeniusDisclaimer;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.holders.Payment;
import ro.calmero.android.holders.PaymentInfo;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOnline;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class PresenterViewPaymentMethodOnline extends BasePresenterPaymentMethod<MvpViewPaymentMethodOnline> implements PresenterViewPaymentCard.OnCardSelectedListener {

    private Context mCtx;
    /**
     * Fixed at construction. It picks the PaymentInfo source, the notification key, the payment
     * type, whether a new-card entry is listed, the validity rule and the error message.
     */
    private boolean isBnpl;
    /**
     * Null until a card is selected. A selected child whose card is null stands for the new-card
     * entry.
     */
    private PresenterViewPaymentCard mSelectedPaymentCardPresenter;

    public PresenterViewPaymentMethodOnline(
            ApiService apiService, CheckNotificationsCallback notificationsDelegate, NetworkErrorsCallback networkErrorsDelegate,
            Context ctx, CheckoutBundle bundle, BasePresenterCheckout.DeliveryCallback deliveryCallback,
            OnPaymentMethodSelected callback, boolean isBnpl) {

        super(apiService, notificationsDelegate, networkErrorsDelegate, bundle, deliveryCallback, callback);

        mCtx = ctx;
        this.isBnpl = isBnpl;

    }

    @Override
    protected void init() {
        super.init();

        populateData();
        manageOnlineDetails();
    }

    private void populateData() {
        PaymentInfo paymentInfo = isBnpl ? getCheckoutBundle().mCartData.getPaymentInformation().getBnpl() : getCheckoutBundle().mCartData.getPaymentInformation().getCard();

        setPaymentAvailabilityAndNotification(paymentInfo);

        if (paymentInfo.getLabel() != null) {
            getMvpView().setPaymentInfoLabel(paymentInfo.getLabel());
        }
    }

    private void setPaymentAvailabilityAndNotification(PaymentInfo paymentInfo) {
        getMvpView().setPaymentMethodAvailable(paymentInfo.isAvailable());

        //BNPL uses a different key for its notification: "info_notification"
        if (isBnpl) {
            getMvpView().setPaymentMethodNotificationMessage(paymentInfo.isAvailable(), paymentInfo.getInfoNotification());
        } else {
            getMvpView().setPaymentMethodNotificationMessage(paymentInfo.isAvailable(), paymentInfo.getNotification());
        }
    }

    private void manageOnlineDetails() {
        // There are three outcomes. If the cart reports saved card data and the user has cards,
        // the list is shown. If the cart reports saved card data but the user has no cards, the
        // Pbc layout is shown and a new card is assumed. If the cart reports none, no layout is
        // inflated and only the new-card flag is set.
        if (getCheckoutBundle().mCartData.getHasCardDataSaved()) {
            if (Utils.userHasCardsSaved(getCheckoutBundle().mPaymentCardsResponse)) {
                manageCardsList();
            } else {
                managePbcLayout();
                getCheckoutBundle().isNewCardSelected = true;
            }
        } else {
            getCheckoutBundle().isNewCardSelected = true;
        }
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle newBundle) {
        mCheckoutBundle.mCartData = SerializationUtils.clone(newBundle.mCartData);
        // Unlike init, this does not rebuild card views. It only tears them down when saved cards
        // exist but the cart no longer reports card data saved.
        populateData();
        if (Utils.userHasCardsSaved(getCheckoutBundle().mPaymentCardsResponse)) {
            if (!getCheckoutBundle().mCartData.getHasCardDataSaved()) {
                getMvpView().removeAllCardsViews();
                // Must be nulled, or getCheckoutBundle would copy the old child's card back into
                // the bundle.
                mSelectedPaymentCardPresenter = null;
                getCheckoutBundle().mSelectedPaymentCard = null;
                getCheckoutBundle().mSelectedPaymentCardInstallment = null;
                getCheckoutBundle().isNewCardSelected = true;
            }
        }
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    private void managePbcLayout() {
        getMvpView().inflatePbcLayout();
    }

    private void manageCardsList() {
        getMvpView().inflateCardsListLayout();

        //read the genius disclaimer once and share it with every card presenter
        PaymentInfo paymentInfo = isBnpl ? getCheckoutBundle().mCartData.getPaymentInformation().getBnpl() : getCheckoutBundle().mCartData.getPaymentInformation().getCard();
        CardGeniusDisclaimer cardGeniusDisclaimer = paymentInfo.getGeniusDisclaimer();

        //add each card view
        for (PaymentCardEntity paymentCardEntity : getCheckoutBundle().mPaymentCardsResponse.getPaymentCardList()) {
            // Expired cards get no view and so can never be selected.
            if (!paymentCardEntity.isExpired()) {
                addPaymentCardView(paymentCardEntity, cardGeniusDisclaimer);
            }
        }

        //if bnpl, don't add new card view
        if (!isBnpl) {
            //add new card view
            addPaymentCardView(null, cardGeniusDisclaimer);
        }
    }

    private void addPaymentCardView(PaymentCardEntity paymentCardEntity, CardGeniusDisclaimer geniusDisclaimer) {
        // The child shares the same bundle object and reports taps back through onCardSelected.
        PresenterViewPaymentCard presenterViewPaymentCard = new PresenterViewPaymentCard(mApiService, mCheckNotificationsDelegate, mNetworkErrorsDelegate, getCheckoutBundle(), getDeliveryCallback(), getMvpView().getViewContext(),
                paymentCardEntity, this, geniusDisclaimer, isBnpl);
        getMvpView().addPaymentCard(presenterViewPaymentCard);

        // Restores an earlier selection when views are rebuilt. For example, if the bundle holds
        // card id 7, the child built for card 7 is selected with isAutomatedSelection true, so the
        // cart is not updated.
        if ((getCheckoutBundle().mSelectedPaymentCard != null) && (paymentCardEntity != null) && (getCheckoutBundle().mSelectedPaymentCard.getId() == paymentCardEntity.getId())) {
            onCardSelected(presenterViewPaymentCard, true);
        }
    }

    @Override
    public void populatePaymentSelections() {

        // Card and installment are left in the bundle, unlike the other methods, because
        // getCheckoutBundle keeps them in sync.
        getCheckoutBundle().mSelectedPayment = new Payment();

        if (isBnpl) {
            getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_BNPL);
            getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_BNPL);
        } else {
            getCheckoutBundle().mSelectedPayment.setPaymentType(Payment.PAYMENT_TYPE_ONLINE);
            getCheckoutBundle().mSelectedPayment.setPayment_method(Payment.METHOD_ONLINE);
        }
    }

    @Override
    protected boolean isValidPaymentMethod() {
        // Consider a non-BNPL card with installments but none picked: all three checks fail, so
        // the method is invalid. A BNPL mode with nothing selected also fails every check.
        return isNewPaymentCardSelected() || isValidInstallmentSelected() || isBnplCardSelected();
    }

    private boolean isNewPaymentCardSelected() {
        return !isBnpl && (mSelectedPaymentCardPresenter == null || mSelectedPaymentCardPresenter.getPaymentCard() == null);
    }

    private boolean isBnplCardSelected() {
        return isBnpl && (mSelectedPaymentCardPresenter != null) && (mSelectedPaymentCardPresenter.getPaymentCard() != null);
    }

    private boolean isValidInstallmentSelected() {
        // True for a selected saved card that needs no installment, or one whose installment is
        // chosen. The new-card entry never passes here.
        return mSelectedPaymentCardPresenter != null && mSelectedPaymentCardPresenter.getPaymentCard() != null &&
                (!mSelectedPaymentCardPresenter.getPaymentCard().getHasInstallments() ||
                        (mSelectedPaymentCardPresenter.getPaymentCard().getHasInstallments() && mSelectedPaymentCardPresenter.getSelectedInstallment() != null));
    }

    @Override
    public String getPaymentMethodNotValidErrorMsg() {
        if (isBnpl) {
            return mCtx.getString(R.string.label_choose_payment);
        } else {
            return mCtx.getString(R.string.error_msg_no_installment_selected);
        }
    }

    @Override
    public CheckoutBundle getCheckoutBundle() {
        CheckoutBundle bundle = super.getCheckoutBundle();

        if (mSelectedPaymentCardPresenter != null) {
            bundle.mSelectedPaymentCard = mSelectedPaymentCardPresenter.getPaymentCard();
            bundle.mSelectedPaymentCardInstallment = mSelectedPaymentCardPresenter.getSelectedInstallment();
            // True only when the selected child is the new-card entry. With no child selected, the
            // bundle's own values stay untouched.
            bundle.isNewCardSelected = (mSelectedPaymentCardPresenter != null) && (bundle.mSelectedPaymentCard == null);
        }

        return bundle;
    }

    @Override
    public void onCardSelected(PresenterViewPaymentCard presenterViewPaymentCard, boolean isAutomatedSelection) {

        // Tapping the selected card again does nothing, which avoids a deselect/select cycle and a
        // cart update.
        if ((mSelectedPaymentCardPresenter != null) && mSelectedPaymentCardPresenter.equals(presenterViewPaymentCard)) {
            return;
        }

        if (mSelectedPaymentCardPresenter != null) {
            // Deselects first so only one card is marked at a time.
            mSelectedPaymentCardPresenter.onCardDeselect();
        }

        mSelectedPaymentCardPresenter = presenterViewPaymentCard;
        mSelectedPaymentCardPresenter.onCardSelect();

        // Only user taps trigger a cart update. Selections restored in addPaymentCardView do not.
        if (!isAutomatedSelection) {
            updateCartData();
        }

    }
}
