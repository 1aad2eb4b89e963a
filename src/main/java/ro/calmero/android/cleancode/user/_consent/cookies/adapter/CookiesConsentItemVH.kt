/*
 * Binds one cookie row in the consent list: its name, a new badge, an HTML description and a
 * consent switch whose user changes go to onCookieChangeFn. It also owns the Payload enum that
 * CookiesConsentDiff returns and that both this holder and the group holder read for switch-only
 * updates.
 */
package ro.calmero.android.cleancode.user._consent.cookies.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.databinding.ItemCookiesConsentItemBinding

class CookiesConsentItemVH(
		view: View,
		val onCookieChangeFn: ((item: CookieDomain, isChecked: Boolean) -> Unit)? = null
) : LiveVH<CookieDomain>(view) {

	private val binding = ItemCookiesConsentItemBinding.bind(view)

	companion object {
		@LayoutRes val layout = R.layout.item_cookies_consent_item
	}

	/**
	 * UpdateSwitch is returned when isChecked is the only field that changed between the old and
	 * new data.
	 */
	enum class Payload {
		UpdateSwitch,
	}

	override fun bind(data: CookieDomain, payloads: List<Any>?) {
		// Partial update: only the switch is set from data, and the full bind is skipped.
		if (!payloads.isNullOrEmpty()) {
			when (payloads.firstOrNull()) {
				Payload.UpdateSwitch -> {
					binding.apply {
						switchCookie.isChecked = data.isChecked
					}
				}
			}
			return
		}

		// A mandatory cookie's switch is dimmed to 0.3 alpha and made non-clickable and
		// non-focusable.
		val mandatory = data.isMandatory.normalize()
		val alpha = if (mandatory) 0.3f else 1f
		binding.apply {
			tvNew.isVisible = data.isNew
			tvTitle.setTextAndVisibility(data.name)
			switchCookie.isChecked = data.isChecked
			switchCookie.isFocusable = !mandatory
			switchCookie.alpha = alpha
			switchCookie.isClickable = !mandatory
			// The isPressed check keeps programmatic isChecked changes, including the one just
			// above and payload updates, from reaching onCookieChangeFn.
			switchCookie.setOnCheckedChangeListener { v, isChecked ->
				if (v.isPressed)
					onCookieChangeFn?.invoke(data, isChecked)
			}
			tvCookieDesc.movementMethod = LinkMovementMethod.getInstance()
			tvCookieDesc.text = fromHtml(data.description.orEmpty())
		}
	}

	class Delegator(private val onCookieChangeFn: ((item: CookieDomain, isChecked: Boolean) -> Unit)? = null)
		: VHDelegator<CookieDomain>() {
		/**
		 * Creates holders from the cookie layout with the shared callback; only CookieDomain items
		 * match.
		 */
		override fun create(parent: ViewGroup) = CookiesConsentItemVH(newView(parent, layout), onCookieChangeFn)
		override fun matchesViewType(item: Any) = item is CookieDomain
	}
}
