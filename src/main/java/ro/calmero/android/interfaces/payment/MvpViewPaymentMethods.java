/*
 * Declares the container view that lists payment methods. A presenter adds one entry per method,
 * each backed by its own presenter class, and can insert spacing views between entries. The order
 * of the add calls sets the order of the entries.
 */
package ro.calmero.android.interfaces.payment;

import android.content.Context;

import ro.calmero.android.interfaces.MvpView;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodEcredit;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodInternetBanking;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodMasterpass;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOffline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOnline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOp;

public interface MvpViewPaymentMethods extends MvpView {

    /**
     * A spacing view carries no presenter and is added through its own call.
     */
    void addSpacingView();

    void addPaymentMethodOffline(PresenterViewPaymentMethodOffline paymentMethodOffline);

    void addPaymentMethodEcredit(PresenterViewPaymentMethodEcredit paymentMethodEcredit);

    /**
     * Takes a PresenterViewPaymentMethodOnline, the same presenter type that
     * addPaymentMethodOnline takes, so Bnpl uses the online presenter class.
     */
    void addPaymentMethodBnpl(PresenterViewPaymentMethodOnline bnplPaymentMethod);

    void addPaymentMethodOnline(PresenterViewPaymentMethodOnline paymentMethodOnline);

    void addPaymentMethodOp(PresenterViewPaymentMethodOp paymentMethodOp);

    void addPaymentMethodMasterpass(PresenterViewPaymentMethodMasterpass paymentMethodMasterpass);

    void addPaymentMethodInternetBanking(PresenterViewPaymentMethodInternetBanking paymentMethodEcredit);

    Context getMyContext();

}
