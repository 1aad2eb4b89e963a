/*
 * Shows a marketplace notice in the cart as a single line of message text. The nested Delegator
 * registers the MARKETPLACE_NOTIFICATION view type, claims every
 * DisplayableCartMarketplaceNotification and inflates the layout kept in the companion object.
 * bind copies the item's message into the text view.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartMarketplaceNotification
import ro.calmero.android.databinding.ItemCartMarketplaceNotificationBinding

class CartMarketplaceNotificationVH(view: View) :
	LiveVH<DisplayableCartMarketplaceNotification>(view) {
	val binding = ItemCartMarketplaceNotificationBinding.bind(view)

	override fun bind(
		data: DisplayableCartMarketplaceNotification,
		payloads: List<Any>?
	) {
		// A non-empty payload list skips the update, so the message changes only on a full bind.
		if (!payloads.isNullOrEmpty()) return

		binding.tvNotificationMessage.text = data.message
	}

	companion object {
		val layout = R.layout.item_cart_marketplace_notification
	}

	class Delegator :
		VHDelegator<DisplayableCartMarketplaceNotification>() {
		init {
			viewType = CartViewTypes.MARKETPLACE_NOTIFICATION.id
		}

		override fun create(parent: ViewGroup) =
			CartMarketplaceNotificationVH(
				view = (parent.newView(CartMarketplaceNotificationVH.layout))
			)

		override fun matchesViewType(item: Any) =
			item is DisplayableCartMarketplaceNotification
	}
}
