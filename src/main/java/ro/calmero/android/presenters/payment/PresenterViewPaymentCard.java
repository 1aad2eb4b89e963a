/*
 * Presents one payment card choice in the checkout payment step. The choice is either a saved
 * card, or the new-card option when the card entity is null. The view is filled in when it is
 * attached, and again whenever update receives a different card. Selecting a saved non-BNPL card
 * fetches its installment plans once and caches them in mCardInfoData. Later selections reuse that
 * cache, and the cache is cleared only when the card changes. Spinner choices, selected
 * installment and card flow back into the shared CheckoutBundle through getCheckoutBundle and
 * init.
 */
package ro.calmero.android.presenters.payment;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.checkout.payment.data.model.CardGeniusDisclaimer;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.checkout.payment.utils.PaymentExtensionsKt;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.interfaces.payment.MvpViewPaymentCard;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.utils.PaymentUtils;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.objects.CheckoutBundle;

/**
 * Presenter for a single card row whose selection state is driven from outside through
 * onCardSelect, onCardDeselect and setMultipleSelection, while clicks are reported upward through
 * OnCardSelectedListener.
 */
public class PresenterViewPaymentCard extends BasePresenterCheckoutPayment<MvpViewPaymentCard> {
    private Context mCtx;
    private PaymentCardEntity mPaymentCard;
    private GetCardInfoResponse.Installment mSelectedInstallment;
    private GetCardInfoResponse.CardInfoData mCardInfoData;
    private CartData mCartData;
    private OnCardSelectedListener mOnCardSelectedListener;

    /**
     * Last spinner position reported by the view, or -1 before any report; compared against the
     * view's current position to decide whether cached installments must be re-bound.
     */
    private int mSpinnerSelection = -1;

    /**
     * True when the card is shown as one entry of a list with radio selectors; false switches to a
     * single-card layout.
     */
    private boolean isMultipleSelection = true;
    private boolean mIsCardSelected = false;
    private String mCurrencyName;

    private CardGeniusDisclaimer geniusDisclaimer;
    private boolean isBnpl;

    public PresenterViewPaymentCard(
            ApiService apiService,
            CheckNotificationsCallback checkNotificationsDelegate,
            NetworkErrorsCallback networkErrorsDelegate,
            CheckoutBundle checkoutBundle,
            BasePresenterCheckout.DeliveryCallback deliveryCallback,
            Context ctx,
            PaymentCardEntity paymentCard,
            OnCardSelectedListener onCardSelectedListener,
            CardGeniusDisclaimer geniusDisclaimer,
            boolean isBnpl
    ) {
        super(apiService,
                checkNotificationsDelegate,
                networkErrorsDelegate,
                checkoutBundle,
                deliveryCallback
        );
        // The cart and any previously chosen installment come from the bundle, so a restored
        // checkout keeps its installment choice.
        mCtx = ctx;
        mOnCardSelectedListener = onCardSelectedListener;
        mPaymentCard = paymentCard;
        mCartData = checkoutBundle.mCartData;
        mSelectedInstallment = checkoutBundle.mSelectedPaymentCardInstallment;
        this.geniusDisclaimer = geniusDisclaimer;
        this.isBnpl = isBnpl;

        // The currency name is taken only when the whole chain is present; otherwise mCurrencyName
        // stays null and prices are built without it.
        if (mCartData.getCurrency() != null && mCartData.getCurrency().getName() != null && mCartData.getCurrency().getName().getDisplay() != null) {
            mCurrencyName = mCartData.getCurrency().getName().getDisplay();
        }
    }

    @Override
    public void attachView(MvpViewPaymentCard mvpView) {
        super.attachView(mvpView);
        // init needs the view, so it can only run after the base class has attached it.
        init();
    }

    /**
     * Picks the new-card or the saved-card text from the disclaimer; without a disclaimer the view
     * gets null.
     */
    private String getGeniusDisclaimerLabel() {
        if (isNewCardOption()) {
            return geniusDisclaimer != null ? geniusDisclaimer.getNewCardLabel() : null;
        } else {
            return geniusDisclaimer != null ? geniusDisclaimer.getSavedCardLabel() : null;
        }
    }

    /**
     * Binds the view to the current card and applies the initial selection. It runs on attach and
     * again from update when the card changes, so every view field it sets must be set on both
     * branches or reset elsewhere.
     */
    private void init() {
        if (isNewCardOption()) {
            getMvpView().setCardName(mCtx.getResources().getString(R.string.new_card));
            getMvpView().showInstallmentsLayout(false);

            // In single-card mode the new-card option shows the Pbc element; in list mode it shows
            // the save toggle and uses the new-card message in place of an expiry date.
            if (!isNewCardOptionInListOfCards()) {
                getMvpView().showPbc(true);
            } else {
                getMvpView().showSaveCardToggle(true);
                getMvpView().setExpirationDate(mCtx.getString(R.string.message_new_card));
            }
        } else {
            getMvpView().showPbc(false);

            CharSequence cardTitle = PaymentExtensionsKt.buildCardTitle(
                    mPaymentCard,
                    mCtx.getString(R.string.card_mask_placeholder),
                    mCtx.getString(R.string.wrong_card_number_mask),
                    mCtx.getString(R.string.card),
                    mCtx.getString(R.string.card_details)
            );

            // With no custom name, the built title becomes the name; with a name, the name is
            // primary and the built title is shown as a secondary title.
            if (TextUtils.isEmpty(mPaymentCard.getCardName())) {
                getMvpView().setCardName(cardTitle);
            } else {
                getMvpView().setCardName(mPaymentCard.getCardName());
                getMvpView().setTitle(cardTitle);
            }

            CharSequence cardExpiration = PaymentExtensionsKt.buildCardExpirationDate(
                    mPaymentCard,
                    mCtx.getString(R.string.expired_text),
                    mCtx.getString(R.string.expire_text)
            );

            if (!TextUtils.isEmpty(cardExpiration)) {
                getMvpView().setExpirationDate(cardExpiration);
            }

            if (!TextUtils.isEmpty(mPaymentCard.getPrimaryLogo())) {
                getMvpView().loadCardPrimaryLogo(
                        mPaymentCard.getPrimaryLogo()
                );
            }

            if (!TextUtils.isEmpty(mPaymentCard.getSecondaryLogo())) {
                getMvpView().loadCardSecondaryLogo(
                        mPaymentCard.getSecondaryLogo()
                );
            }

            // A saved card starts selected when it is the default, except when its BNPL period has
            // expired. For the new-card option mIsCardSelected keeps its previous value.
            mIsCardSelected = isCardBnplExpired() ? false : mPaymentCard.isDefault();
        }

        getMvpView().showRadioSelector(isMultipleSelection);
        getMvpView().setGeniusDisclaimerLabel(getGeniusDisclaimerLabel());


        if (isBnpl && mPaymentCard != null) {
            getMvpView().toggleBnplState(isCardBnplExpired(), isBnpl, mPaymentCard.getBnplDisclaimer());
        }

        // A card that starts selected is also recorded in the shared bundle as the selected
        // payment card.
        if (mIsCardSelected) {
            select();
            mCheckoutBundle.mSelectedPaymentCard = mPaymentCard;
        } else {
            deselect();
        }
    }

    /**
     * Only meaningful in BNPL mode; the new-card option never counts as expired.
     */
    private boolean isCardBnplExpired() {
        return isBnpl && mPaymentCard != null && mPaymentCard.isBnplExpired();
    }

    private boolean isNewCardOption() {
        return mPaymentCard == null;
    }

    public boolean isNewCardOptionInListOfCards() {
        return isNewCardOption() && isMultipleSelection;
    }

    /**
     * A new-card disclaimer label means new cards are saved without offering the choice.
     */
    public boolean shouldNewCardsBeForcedSaved() {
        return geniusDisclaimer != null && geniusDisclaimer.getNewCardLabel() != null;
    }

    /**
     * Writes this row's card and installment into the bundle whether or not this row is currently
     * selected.
     */
    @Override
    public CheckoutBundle getCheckoutBundle() {
        CheckoutBundle checkoutBundle = super.getCheckoutBundle();
        checkoutBundle.mSelectedPaymentCard = mPaymentCard;
        checkoutBundle.mSelectedPaymentCardInstallment = mSelectedInstallment;
        return checkoutBundle;
    }

    @Override
    public Context getContext() {
        return mCtx;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        update(checkoutBundle, mPaymentCard);
    }


    /**
     * Refreshes cart data and currency. It then reacts to either a card change or an installment
     * change, never both. Example: the same card id with the bundle installment count changed from
     * 3 to 6 only moves the spinner, while a different card id clears the cached card info and
     * runs init again.
     */
    public void update(CheckoutBundle checkoutBundle, PaymentCardEntity paymentCard) {
        mCheckoutBundle = checkoutBundle;
        mCartData = checkoutBundle.mCartData;
        if (mCartData.getCurrency() != null && mCartData.getCurrency().getName() != null && mCartData.getCurrency().getName().getDisplay() != null) {
            mCurrencyName = mCartData.getCurrency().getName().getDisplay();
        }

        if (areCardsEqual(paymentCard) == false) {
            // card has changed so it needs to be initialized again
            mCardInfoData = null;
            mPaymentCard = paymentCard;
            mSelectedInstallment = checkoutBundle.mSelectedPaymentCardInstallment;
            init();
        } else if (areInstallmentsEqual(checkoutBundle.mSelectedPaymentCardInstallment) == false) {
            setSelectedInstallment(checkoutBundle.mSelectedPaymentCardInstallment);
        }
    }

    @Override
    public BasePresenterCheckout.CheckoutStep getCurrentStep() {
        return BasePresenterCheckout.CheckoutStep.STEP_PAYMENT_METHOD;
    }

    /**
     * Two installments match when both are null or both have the same count; their values are not
     * compared.
     */
    private boolean areInstallmentsEqual(GetCardInfoResponse.Installment secondInstallment) {
        if (mSelectedInstallment == null && secondInstallment == null) {
            return true;
        } else if (mSelectedInstallment == null || secondInstallment == null) {
            return false;
        } else {
            return mSelectedInstallment.getCount() == secondInstallment.getCount();
        }
    }

    /**
     * Two cards match when both are null, or when both are present with equal ids.
     */
    private boolean areCardsEqual(PaymentCardEntity secondCard) {
        if (mPaymentCard == null && secondCard == null) {
            return true;
        } else if (mPaymentCard == null || secondCard == null) {
            return false;
        } else {
            return mPaymentCard.getId() == secondCard.getId();
        }
    }

    /**
     * Expired BNPL cards ignore clicks. Others notify the listener with forSelectedLayout set to
     * false.
     */
    public void onClick() {
        if (!isCardBnplExpired()) {
            if (mOnCardSelectedListener != null) {
                mOnCardSelectedListener.onCardSelected(this, false);
            }
        }
    }

    /**
     * Loads installment plans for a saved card at most once per card. The first call requests them
     * using the card id and cart total. Later calls only re-show the cached data.
     */
    private void getInstallments() {
        if (mPaymentCard != null) {
            if (mCardInfoData == null) {
                RequestLoadingIndicator requestLoadingIndicator = null;

                // A loading indicator is used only when the context implements
                // RequestLoadingIndicator. It is shown just before the request and hidden on both
                // response and failure.
                if (getContext() instanceof RequestLoadingIndicator) {
                    requestLoadingIndicator = (RequestLoadingIndicator) getContext();
                }

                final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
                EmagRestApiCallback<GetCardInfoResponse> callback = new EmagRestApiCallback<GetCardInfoResponse>(
                        mCheckNotificationsDelegate,
                        mNetworkErrorsDelegate
                ) {
                    @Override
                    public void checkForNotifications(final Notifications notifications) {

                    }

                    @Override
                    protected void onResponseCalled(EmagCall<GetCardInfoResponse> call, GetCardInfoResponse body) {
                        if (finalRequestLoadingIndicator != null) {
                            finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                        }

                        if (body != null) {
                            GetCardInfoResponse.CardInfoData cardInfoData = body.getData();

                            if (cardInfoData != null) {
                                // Installments are reordered so that full payment comes first
                                // before they are cached and bound. The spinner index mapping in
                                // setupInstallments depends on this order.
                                cardInfoData.setInstallments(PaymentUtils.buildInstallmentsListWithFullPaymentFirst(cardInfoData));
                                mCardInfoData = cardInfoData;
                                setupInstallments();
                                // Passing true skips a second setup, since setupInstallments has
                                // just run.
                                showInstallmentsIfAvailable(true);
                            }
                        }
                    }

                    @Override
                    protected void onFailureCalled(EmagCall<GetCardInfoResponse> call, Throwable t) {
                        if (finalRequestLoadingIndicator != null) {
                            finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                        }
                    }
                };

                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.showRequestLoadingIndicator();
                }

                mApiService.getPaymentCardInfo(mPaymentCard.getId(), mCartData.getTotal(), callback, true);
            } else {
                showInstallmentsIfAvailable(false);
            }
        }
    }

    /**
     * Builds one label per installment and selects the entry that matches the chosen installment
     * by both count and value; if several match, the last one wins. Requires mCardInfoData to be
     * non-null.
     */
    private void setupInstallments() {
        if (mCardInfoData.getHasInstallments() && mCardInfoData.getInstallments() != null) {
            int installmentsSize = mCardInfoData.getInstallments().size();
            ArrayList<String> installmentsListText = new ArrayList<>();
            int newSpinnerSelection = -1;

            for (int i = 0; i < installmentsSize; i++) {
                installmentsListText.add(
                        PaymentUtils.getInstallmentRateLabel(
                                mCtx,
                                mCardInfoData.getInstallments().get(i).getCount()
                        )
                );

                if (
                        mSelectedInstallment != null
                                && mCardInfoData.getInstallments().get(i).getCount() == mSelectedInstallment.getCount()
                                && mCardInfoData.getInstallments().get(i).getValue() == mSelectedInstallment.getValue()
                ) {
                    newSpinnerSelection = i;
                }
            }

            // A match at list index i is shown at spinner position i + 1, and no match passes -1
            // unchanged. Example: a match at index 2 selects spinner position 3.
            final int selection = newSpinnerSelection != -1 ? newSpinnerSelection + 1 : newSpinnerSelection;

            ((MvpViewPaymentCard) getMvpView()).setInstallmentsAdapter(installmentsListText);
            getMvpView().setSpinnerSelection(selection);
        }
    }

    /**
     * Requires cached card info. Hides the installments layout when the card has no installments
     * or the list is null.
     */
    private void showInstallmentsIfAvailable(boolean isCalledFromNetworkResponse) {
        if (mCardInfoData.getHasInstallments() && mCardInfoData.getInstallments() != null) {
            getMvpView().showInstallmentsLayout(true);

            // cached data only needs a new setup when the spinner selection is out of sync
            boolean shouldSetupInstallments = !isCalledFromNetworkResponse && mSpinnerSelection != getMvpView().getSelectedItemPosition();

            if (shouldSetupInstallments) {
                setupInstallments();
            }
        } else {
            getMvpView().showInstallmentsLayout(false);
        }
    }

    /**
     * A negative position clears the chosen installment. Otherwise the position indexes the cached
     * installment list directly, so mCardInfoData must already be loaded.
     */
    public void onInstallmentItemSelected(int selectedPosition) {
        mSpinnerSelection = selectedPosition;
        if (mSpinnerSelection < 0) {
            mSelectedInstallment = null;
        } else {
            mSelectedInstallment = mCardInfoData.getInstallments().get(selectedPosition);

            // Only plans with more than one installment show a monthly amount. A single payment or
            // a null entry clears that line.
            if (mSelectedInstallment != null && mSelectedInstallment.getCount() > 1) {
                getMvpView().setMonthlyInstallmentsLayout(
                        PricesUtils.buildSpannableStringPrice(
                                mSelectedInstallment.getValue(),
                                mCurrencyName,
                                false
                        )
                );
            } else {
                getMvpView().setMonthlyInstallmentsLayout(null);
            }
        }
    }

    /**
     * Expands the row, and fetches installments only for saved cards outside BNPL mode. Expired
     * BNPL cards stay collapsed.
     */
    private void select() {
        if (isCardBnplExpired()) {
            return;
        }
        getMvpView().expand();

        if (!isNewCardOption() && !isBnpl) {
            getInstallments();
        }
    }

    public void onCardSelect() {
        if (isCardBnplExpired()) {
            return;
        }

        // The flag guard keeps repeated select calls from expanding again or re-checking
        // installments.
        if (!mIsCardSelected) {
            mIsCardSelected = true;
            select();
        }
    }

    private void deselect() {
        getMvpView().collapse();
    }

    /**
     * Collapses only when currently selected, so repeated deselects do nothing.
     */
    public void onCardDeselect() {
        if (mIsCardSelected) {
            mIsCardSelected = false;
            deselect();
        }
    }

    public PaymentCardEntity getPaymentCard() {
        return mPaymentCard;
    }

    public GetCardInfoResponse.Installment getSelectedInstallment() {
        return mSelectedInstallment;
    }

    /**
     * Stores the installment and, when plans are cached, moves the spinner to the last entry that
     * matches by count and value, shifted by one. Without a match, or without cached plans, the
     * spinner is left where it is.
     */
    public void setSelectedInstallment(GetCardInfoResponse.Installment installment) {
        mSelectedInstallment = installment;

        if (mCardInfoData != null && mCardInfoData.getHasInstallments() && mCardInfoData.getInstallments() != null) {
            int installmentsSize = mCardInfoData.getInstallments().size();
            int newSpinnerSelection = -1;

            for (int i = 0; i < installmentsSize; i++) {
                if (
                        mSelectedInstallment != null
                                && mCardInfoData.getInstallments().get(i).getCount() == mSelectedInstallment.getCount()
                                && mCardInfoData.getInstallments().get(i).getValue() == mSelectedInstallment.getValue()
                ) {
                    newSpinnerSelection = i;
                }
            }

            if (newSpinnerSelection != -1) {
                final int selection = newSpinnerSelection + 1;
                getMvpView().setSpinnerSelection(selection);
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it toggles the radio selector, and shows
     * Pbc only for the new-card option in single-card mode.
     */
    public void setMultipleSelection(boolean isMultipleSelection) {
        if (this.isMultipleSelection == isMultipleSelection) return;

        this.isMultipleSelection = isMultipleSelection;

        getMvpView().showRadioSelector(this.isMultipleSelection);
        getMvpView().showPbc(!this.isMultipleSelection && mPaymentCard == null);
    }

    /**
     * Receives the presenter whose row was clicked, so the owner can update selection across all
     * card rows.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(PresenterViewPaymentCard presenterViewPaymentCard, boolean forSelectedLayout);
    }
}
