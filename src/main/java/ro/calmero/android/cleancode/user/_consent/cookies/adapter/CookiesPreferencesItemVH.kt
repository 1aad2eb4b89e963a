/*
 * Shows the preferences header row of the cookie consent list: a title and an HTML description
 * with tappable links. It has no callbacks and no switch. The nested Delegator creates it for
 * CookieConsentPreferencesDomain items.
 */
package ro.calmero.android.cleancode.user._consent.cookies.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentPreferencesDomain
import ro.calmero.android.databinding.ItemCookiesPreferencesBinding

class CookiesPreferencesItemVH(view: View) : LiveVH<CookieConsentPreferencesDomain>(view) {

	private val binding = ItemCookiesPreferencesBinding.bind(view)

	companion object {
		@LayoutRes val layout = R.layout.item_cookies_preferences
	}

	/**
	 * Payloads are ignored, so every bind, partial or not, resets both texts; a null description
	 * shows as empty.
	 */
	override fun bind(data: CookieConsentPreferencesDomain, payloads: List<Any>?) {
		binding.apply {
			tvDesc.movementMethod = LinkMovementMethod.getInstance()
			tvDesc.text = fromHtml(data.description.orEmpty())
			tvTitle.setTextAndVisibility(data.title)
		}
	}

	/**
	 * Takes no arguments, since this row reports no user actions.
	 */
	class Delegator : VHDelegator<CookieConsentPreferencesDomain>() {
		override fun create(parent: ViewGroup) = CookiesPreferencesItemVH(newView(parent, layout))
		override fun matchesViewType(item: Any) = item is CookieConsentPreferencesDomain
	}
}
