/*
 * Extends the base payment method view with adding and removing an ecredit details block.
 */
package ro.calmero.android.interfaces.payment;

import ro.calmero.android.presenters.payment.PresenterViewPaymentEcreditDetails;

public interface MvpViewPaymentMethodEcredit extends MvpViewPaymentMethod {

    void addEcreditDetails(PresenterViewPaymentEcreditDetails ecreditDetails);

    void removeEcreditDetails();
}
