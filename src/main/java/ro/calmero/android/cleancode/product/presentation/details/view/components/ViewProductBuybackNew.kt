/*
 * A buyback opt-in row with a checkbox, a title and a description, bound in one of two ways. The
 * product-details bind reports through OnBuyBackListener. The cart-line bind reports through
 * lineListener with vendor ids, and it hides the whole view when buyback should not show. Both
 * paths set the text and the title's click action through bindMessage.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart_new.domain.CartLineListener
import ro.calmero.android.cleancode.cart_new.domain.model.BuybackDomainModel
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.databinding.IncludeProductBuybackNewBinding

class ViewProductBuybackNew @JvmOverloads constructor(
	ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

	private var buyBackCallback: OnBuyBackListener? = null
	var lineListener: CartLineListener? = null

	/**
	 * Sets the background drawable to 25 of 255 alpha once, at inflation.
	 */
	val binding: IncludeProductBuybackNewBinding = IncludeProductBuybackNewBinding.inflate(LayoutInflater.from(context), this, true).apply {
		clParent.background.alpha = 25
	}

	fun setBuyBackListener(listener: OnBuyBackListener?) {
		this.buyBackCallback = listener
	}

	/**
	 * This path does not change the view's visibility or the checkbox's checked state.
	 */
	fun bind(data: ProductDetailsItemBuyBack) {
		bindMessage(
			data.data.detailsUrl,
			data.data.title.orEmpty(),
			data.data.message.orEmpty()
		) { detailsUrl ->
			buyBackCallback?.onDetailsClick(detailsUrl)
		}

		// This listener fires on every change and always reports fromCheckbox as true.
		binding.cbBuyBack.setOnCheckedChangeListener { _, isChecked ->
			buyBackCallback?.onEnrollChecked(isChecked, fromCheckbox = true)
		}
	}

	fun bind(buybackModel: BuybackDomainModel?, vendorId: String, vendorLineId: String) {
		val buybackVisible = buybackModel?.shouldShowBuyback.normalize()

		visibility = if (buybackVisible) VISIBLE else GONE

		if (buybackVisible) {
			with(binding.cbBuyBack) {
				isChecked = buybackModel?.isChecked.normalize()
				setOnCheckedChangeListener { view, isChecked ->
					if (view.isPressed)
						lineListener?.updateBuyback(vendorId, vendorLineId, isChecked)
				}
			}

			bindMessage(
				buybackModel?.url,
				buybackModel?.title.orEmpty(),
				buybackModel?.text.orEmpty()
			) { buyBackUrl ->
				lineListener?.onBuybackInfoClick(buyBackUrl)
			}
		}
	}

	private fun bindMessage(url: String?, title: String, checkoutText: String, onInfoClick: (String) -> Unit) = with(binding) {
		with(tvBuyBackTitle) {
			text = title
			// With no url, any click listener set by an earlier bind is cleared.
			url?.let {
				setOnClickListener {
					onInfoClick(url)
				}
			} ?: setOnClickListener(null)
		}

		tvBuyBackDescription.text = checkoutText
	}

	interface OnBuyBackListener {
		fun onDetailsClick(url: String)
		/**
		 * Callers that leave out fromCheckbox pass false.
		 */
		fun onEnrollChecked(isChecked: Boolean, fromCheckbox: Boolean = false)
	}
}
