/*
 * Declares the state every payment method view shares: a notification message, checked and
 * available flags, and an info label.
 */
package ro.calmero.android.interfaces.payment;

import ro.calmero.android.holders.PaymentInfoLabel;
import ro.calmero.android.interfaces.MvpView;

public interface MvpViewPaymentMethod extends MvpView {

    /**
     * The show flag and the message arrive together in one call.
     */
    void setPaymentMethodNotificationMessage(boolean show, String message);

    void setPaymentMethodChecked(boolean isChecked);

    void setPaymentMethodAvailable(boolean isAvailable);

    void setPaymentInfoLabel(PaymentInfoLabel extra);

}
