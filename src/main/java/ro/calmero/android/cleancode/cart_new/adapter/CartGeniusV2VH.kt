/*
 * Shows the paid Genius upsell row of the cart list. The nested Delegator, registered under the
 * GENIUS_ITEM_V2 view type, claims every GeniusUpsellPaidItem and inflates item_cart_genius_v2
 * into a holder. It passes down its two optional callbacks. The holder wires both buttons once, at
 * construction. Each bind then refreshes the title, title color and details from the item, and
 * switches the logo and activate button on the activation state.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setExtCompoundDrawables
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartGeniusV2Binding

class CartGeniusV2VH(
	view: View,
	private val onClickActivateGenius: (() -> Unit)?,
	private val onCloseGeniusClick: ((position: Int) -> Unit)?
) :
	LiveVH<GeniusUpsellPaidItem>(view) {
	/**
	 * Bound once per holder and reused across every rebind of a recycled view.
	 */
	private val binding = ItemCartGeniusV2Binding.bind(view)

	init {
		binding.btnActivateGenius.setOnClickListener { onClickActivateGenius?.invoke() }
		binding.ivClose.setOnClickListener {
			// The position is read when the click happens, not when the row was bound, so it
			// follows later moves. RecyclerView can report NO_POSITION (-1) here while the holder
			// is detached or awaiting layout.
			onCloseGeniusClick?.invoke(adapterPosition)
		}
	}

	/**
	 * Payloads are ignored, so a partial update rebinds the whole row.
	 */
	override fun bind(data: GeniusUpsellPaidItem, payloads: List<Any>?) {
		binding.tvTitle.run {
			text = data.title
			setTextColor(context.getColorCompat(data.state.color))
		}
		binding.tvDetails.text = data.details

		// Display different icons based on if the Genius is active or not
		if (data.state == GeniusUpsellFastCheckoutItem.ActivationState.NotActivated) {
			binding.tvTitle.setExtCompoundDrawables(
				right = R.drawable.ic_genius_logo_expanded
			)
			binding.btnActivateGenius.visibility = View.VISIBLE
		} else {
			binding.tvTitle.setExtCompoundDrawables()
			binding.btnActivateGenius.visibility = View.GONE
		}
	}

	class Delegator(
		private val onClickActivateGenius: (() -> Unit)? = null,
		private val onCloseGeniusClick: ((position: Int) -> Unit)? = null,
	) : VHDelegator<GeniusUpsellPaidItem>() {

		init {
			// The id must be set before the adapter asks for it, hence the init block.
			viewType = CartViewTypes.GENIUS_ITEM_V2.id
		}

		override fun create(parent: ViewGroup): RecyclerView.ViewHolder = CartGeniusV2VH(
			parent.newView(R.layout.item_cart_genius_v2),
			onClickActivateGenius,
			onCloseGeniusClick
		)

		override fun matchesViewType(item: Any): Boolean = item is GeniusUpsellPaidItem
	}
}
