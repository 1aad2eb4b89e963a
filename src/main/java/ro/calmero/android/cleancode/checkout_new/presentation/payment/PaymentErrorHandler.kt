/*
 * Extends the fragment's error handling with payment notifications. Success, failure and the
 * deprecated checks are all delegated to the fragment's genericErrorHandler first. On success, the
 * first screen notification whose type is "payment" is additionally bound into the fragment's
 * notification view. That view update always runs on the main thread.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import android.os.Handler
import android.os.Looper

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.ViewPaymentNotification
import ro.calmero.android.responses.BaseResponseEmag

class PaymentErrorHandler(val payment: FragmentCheckoutPayment) : ErrorHandler() {
  override fun checkOnSuccess(response: BaseResponseEmag) {
    payment.genericErrorHandler.checkOnSuccess(response)
    // Does nothing when there are no notifications, no "payment" screen, no fragment view, or no
    // view with that id.
    val checkForPaymentNotification: () -> Unit = {
      response.notifications?.screen
          ?.firstOrNull { screen -> screen.type == "payment" }
          ?.let { screen ->
            payment.view
                ?.findViewById<ViewPaymentNotification?>(R.id.customPaymentNotification)
                ?.bindPaymentNotification(screen.message)
          }
    }

    // The notification view may only be touched on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
      checkForPaymentNotification.invoke()
    } else {
      // Posting defers the work, so the fragment view is looked up when the message runs, not at
      // this point.
      Handler(Looper.getMainLooper()).post(checkForPaymentNotification)
    }
  }

  override fun checkOnFailure(failure: Throwable?) {
    payment.genericErrorHandler.checkOnFailure(failure)
  }

  override val deprecated: Pair<ResponseChecks?, FailureChecks?> get() = payment.genericErrorHandler.deprecated

}
