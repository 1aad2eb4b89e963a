package ro.calmero.android.interfaces.payment;

/**
 * Reports a payment check's result: success with no data, or failure carrying an error message; it
 * does not extend MvpView.
 */
public interface PaymentValidationListener {
    void onPaymentValid();
    void onNotValidPayment(String errorMessage);
}
