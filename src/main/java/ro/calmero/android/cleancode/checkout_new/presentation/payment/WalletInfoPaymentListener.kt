/*
 * Handles choices from the unavailable-payment-method dialog: accepting the wallet agreement goes
 * to the fragment's model, and a deeplink is opened by the fragment before the model's refresh
 * flag is set.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

class WalletInfoPaymentListener(
  private val payment: FragmentCheckoutPayment
) : PaymentMethodUnavailableDialog.UnavailablePaymentMethodListener{
  override fun acceptWalletAgreement() = payment.model.acceptWalletAgreement()

  override fun openDeeplink(deeplink: String) {
    payment.openDeeplinkUrl(deeplink)
    payment.model.refreshPaymentMethodsOnNextResume = true
  }

}
