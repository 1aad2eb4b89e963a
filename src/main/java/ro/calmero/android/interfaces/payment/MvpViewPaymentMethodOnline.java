/*
 * Extends the base payment method view for card payment, which can inflate either a Pbc layout or
 * a cards list layout.
 */
package ro.calmero.android.interfaces.payment;

import android.content.Context;

import ro.calmero.android.presenters.payment.PresenterViewPaymentCard;

public interface MvpViewPaymentMethodOnline extends MvpViewPaymentMethod {
    void inflatePbcLayout();

    void inflateCardsListLayout();

    /**
     * Each card is added as its own PresenterViewPaymentCard.
     */
    void addPaymentCard(final PresenterViewPaymentCard paymentCard);

    /**
     * Removes every card view, for example before a new set of cards is added.
     */
    void removeAllCardsViews();

    void addPaymentCardSpacingView();

    /**
     * Named getViewContext, like the vouchers view.
     */
    Context getViewContext();
}
