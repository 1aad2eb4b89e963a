/*
 * Declares what a presenter can ask of a payment card view: show or hide parts such as the
 * installments layout, radio selector and save-card toggle, fill in title, card name, expiry date
 * and logos, and expand or collapse the card.
 */
package ro.calmero.android.interfaces.payment

import android.text.SpannableString

import java.util.ArrayList

import ro.calmero.android.interfaces.MvpView

interface MvpViewPaymentCard : MvpView {

	fun toggleVisibilityExpirationDateLabel(shouldHide: Boolean)

	fun showPbc(show: Boolean)

	fun showSaveCardToggle(show: Boolean)

	fun showRadioSelector(shouldShow: Boolean)

	fun setSpinnerSelection(selectedIndex: Int)

	fun setInstallmentsAdapter(options: ArrayList<String>)

	fun toggleBnplState(hasDetachedInstallments: Boolean, isGeniusInstallment: Boolean, disclaimerMessage: String)

	fun loadCardPrimaryLogo(url: String)

	fun loadCardSecondaryLogo(url: String)

	fun setTitle(title: CharSequence)

	fun setExpirationDate(expirationDate: CharSequence)

	fun setCardName(name: CharSequence)

	/**
	 * This is the only member that reads state back from the view; the others only push state to
	 * it.
	 */
	fun getSelectedItemPosition(): Int

	fun setMonthlyInstallmentsLayout(text: SpannableString)

	fun setGeniusDisclaimerLabel(label: String?)

	fun showInstallmentsLayout(show: Boolean)

	fun expand()

	fun collapse()
}
