/*
 * Declares what a payment details screen offers its presenter: adding sections one at a time
 * (summary, vouchers, payment methods, legal age confirmation, spacing and terms disclaimer),
 * closing itself or starting other screens, and showing dialogs, errors, notifications and a
 * loading state.
 */
package ro.calmero.android.interfaces.payment

import android.content.Intent
import android.text.SpannableStringBuilder

import androidx.fragment.app.DialogFragment

import ro.calmero.android.interfaces.MvpView
import ro.calmero.android.presenters.PresenterCheckoutSummary
import ro.calmero.android.presenters.PresenterCheckoutViewVouchers
import ro.calmero.android.presenters.payment.PresenterCheckoutPaymentMethods

interface MvpViewPaymentDetails : MvpView {

	fun finishSelf()

	/**
	 * The request code is what matches the returned result to this call.
	 */
	fun startScreenForResult(intent: Intent, requestCode: Int)

	fun showErrorDialog(msg: String)

	fun addSummaryView(presenterCheckoutSummary: PresenterCheckoutSummary)

	fun addLegalAgeConfirmation()

	fun addSpacingView()

	fun setLoadingIndicator(active: Boolean)

	fun addVouchersView(presenterCheckoutViewVouchers: PresenterCheckoutViewVouchers)

	fun addAllPaymentMethodsView(presenterCheckoutPaymentMethods: PresenterCheckoutPaymentMethods)

	/**
	 * The presenter reads the language from the view rather than holding it itself.
	 */
	fun getLanguage(): String

	fun addTermsAndConditionsDisclaimer(disclaimer: SpannableStringBuilder)

	fun showDialog(dialog: DialogFragment)

	fun displayPaymentNotification(message: String)

	fun makeContentVisible()
}
