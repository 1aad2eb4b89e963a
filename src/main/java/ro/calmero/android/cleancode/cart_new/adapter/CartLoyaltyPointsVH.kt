/*
 * Renders the loyalty points row of the cart. bind does nothing when payloads are present.
 * Otherwise it shows the applied-points group only when points are applied, and fills that group
 * with a price line and a pluralised points count. It always relabels the header as change or add
 * and reattaches its click listener with the current item's data. The nested Delegator registers
 * the LOYALTY_POINTS view type and builds holders with the two optional callbacks.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.data.model.CartCurrencyTransitionPrice
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartLoyaltyPoints
import ro.calmero.android.databinding.ItemCartLoyaltyDetailsNewBinding
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils

class CartLoyaltyPointsVH(
	view: View,
	private val onRemoveLoyaltyPointsClick: (() -> Unit)? = null,
	private val onModifyLoyaltyPointsClick: ((
		loyaltyPoints: LoyaltyPoints,
		currency: String?,
		currencyTransitionPrice: CartCurrencyTransitionPrice?
	) -> Unit)? = null
) :
	LiveVH<DisplayableCartLoyaltyPoints>(view) {
	/**
	 * Public, unlike the other holders' private binding, so code holding the holder can reach the
	 * views.
	 */
	val binding = ItemCartLoyaltyDetailsNewBinding.bind(view)

	init {
		// Set once because it passes no item data; the header listener is set in bind instead
		// because it captures the current item.
		binding.ibLoyaltyRemove.setOnClickListener {
			this.onRemoveLoyaltyPointsClick?.invoke()
		}
	}

	override fun bind(data: DisplayableCartLoyaltyPoints, payloads: List<Any>?) {
		// Any non-empty payload list leaves the row untouched; only null or empty payloads trigger
		// a full bind.
		if (!payloads.isNullOrEmpty()) return

		// Zero or a negative count counts as nothing applied.
		val hasPointsApplied = data.applied > 0
		binding.groupAppliedLoyaltyPoints.isVisible = hasPointsApplied
		// With no points applied, the price and details views keep their old text but sit inside
		// the hidden group.
		if (hasPointsApplied) { // Show details about the applied points
			bindPrice(data)
			bindDetailsName(data.applied)
		}

		// Update the header action
		val actionLabel = if (hasPointsApplied) {
			itemView.context.getString(R.string.label_change_loyalty_points)
		} else {
			itemView.context.getString(R.string.label_add_loyalty_points)
		}
		binding.tvLoyaltyHeader.run {
			text = actionLabel
			// Replaced on every bind, so a click passes this item's loyaltyPoints, currency and
			// transition price rather than a recycled item's.
			setOnClickListener {
				onModifyLoyaltyPointsClick?.invoke(
					data.loyaltyPoints, data.currency, data.currencyTransitionPrice
				)
			}
		}
	}

	/**
	 * A discount that PricesUtils.isValidPrice rejects falls back to an empty string, so the
	 * primary part of the label is blank.
	 */
	private fun bindPrice(data: DisplayableCartLoyaltyPoints) {
		// Extract the primary price
		val priceTransitionParticleMaybe =
			data.discountLoyaltyValue
				.takeIf { PricesUtils.isValidPrice(it) }
				?.let {
					PriceUiBuilder
						.Builder(it)
						.withCurrency(data.currency)
						.build()
				} ?: ""

		// Extract the transition currency price
		val transitionCurrencyPrices =
			data.currencyTransitionPrice?.run {
				discountsLoyalty?.let {
					PriceUiBuilder
						.Builder(it)
						.withCurrency(currency?.name?.display)
						.build()
				}
			}

		val priceLabel =
			bindValueWithCurrencyTransition(
				priceValue = priceTransitionParticleMaybe,
				transitionValue = transitionCurrencyPrices
			)
		binding.tvLoyaltyPrice.setTextAndVisibility(priceLabel)
	}

	/**
	 * Example: priceValue "12.00 X" with transitionValue "2.40 Y" gives "12.00 X / 2.40 Y", with
	 * the separator in secondary_text color. With a null transitionValue the result is just "12.00
	 * X".
	 */
	private fun bindValueWithCurrencyTransition(
		priceValue: CharSequence,
		transitionValue: CharSequence?
	): SpannableStringBuilder {
		val priceValueText = SpannableStringBuilder().apply {
			append(priceValue.trim()) // Always add the price
			// Inside run the receiver is transitionValue, so the later trim() trims the converted
			// value, not the builder.
			transitionValue?.run { // Add the converted value if available
				append(
					" / ".getColored(
						color = binding.root.context.getColorCompat(R.color.secondary_text)
					)
				)
					.append(trim())
			}
		}
		return priceValueText
	}

	/**
	 * appliedPoints both chooses the plural form and fills the format argument, so 1 and 5 can
	 * pick different strings.
	 */
	private fun bindDetailsName(appliedPoints: Int) {
		val pointsTV = itemView.context
			.resources
			.getQuantityString(R.plurals.loyalty_points_details, appliedPoints, appliedPoints)
		binding.tvLoyaltyDetailsName.setTextAndVisibility(pointsTV)
	}

	companion object {
		val layout = R.layout.item_cart_loyalty_details_new
	}

	class Delegator(
		private val onRemoveLoyaltyPointsClick: (() -> Unit)? = null,
		private val onModifyLoyaltyPointsClick: ((
			loyaltyPoints: LoyaltyPoints,
			currency: String?,
			currencyTransitionPrice: CartCurrencyTransitionPrice?
		) -> Unit)? = null
	) :
		VHDelegator<DisplayableCartLoyaltyPoints>() {
		init {
			viewType = CartViewTypes.LOYALTY_POINTS.id
		}

		override fun create(parent: ViewGroup) = CartLoyaltyPointsVH(
			view = (parent.newView(CartLoyaltyPointsVH.layout)),
			onRemoveLoyaltyPointsClick = onRemoveLoyaltyPointsClick,
			onModifyLoyaltyPointsClick = onModifyLoyaltyPointsClick
		)

		override fun matchesViewType(item: Any) = item is DisplayableCartLoyaltyPoints
	}
}
