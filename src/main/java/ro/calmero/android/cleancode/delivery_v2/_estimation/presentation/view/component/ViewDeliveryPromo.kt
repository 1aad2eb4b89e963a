/*
 * Displays a delivery promotion block. bind() builds a struck-through pre-discount shipping price
 * with a colored free suffix and the currency name, and it combines this with an optional
 * transition-currency price. It also sets the badge and the discount suffix, then hides the whole
 * layout when no promo is given. Each constructor inflates the binding into this LinearLayout.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryPromoInfo
import ro.calmero.android.databinding.ViewDeliveryPromoBinding
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.bindDefaultPriceWithCurrencyTransitionPrice
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.getFormattedPrice

class ViewDeliveryPromo : LinearLayout {
    private val binding: ViewDeliveryPromoBinding

    constructor(ctx: Context) : super(ctx) {
        binding = ViewDeliveryPromoBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs) {
        binding = ViewDeliveryPromoBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
        binding = ViewDeliveryPromoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(data: DeliveryPromoInfo?) {
        // A null promo skips every child update and only hides this view, so the children keep
        // their earlier content while hidden.
        val isVisible = if (data != null) {
            // Stays null when there is no transition currency and is passed on as null.
            val formattedTransitionPrice = data.transitionCurrency?.let { it.getFormattedPrice() }
            val defaultPrice = PriceUiBuilder.Builder(data.shippingTaxBeforeDiscount)
                .withSuffix(context.getString(R.string.gratuit_lower_caps))
                .withSuffixTextColor(context.getColor(R.color.misc_green))
                .withCurrency(getCurrencyDisplayName(data.currency))
                .withPriceColor(context.getColor(R.color.secondary_text))
                .strikePrice()
                .build()
            binding.tvDeliveryPromoEstimatePrice.setTextAndVisibility(bindDefaultPriceWithCurrencyTransitionPrice(defaultPrice, formattedTransitionPrice, context))

            // The badge is only set when a free campaign exists; otherwise it is hidden.
            if(data.hasFreeCampaign) {
                binding.ivPromoBadge.setImageAndVisibility(data.badgeUrl, View.GONE)
            } else {
                binding.ivPromoBadge.visibility = View.GONE
            }

            binding.tvGeniusDiscountSuffix.visibility = if(data.hasGeniusDiscount) View.VISIBLE else View.GONE
            true
        } else false

        // The whole block's visibility is set last, based only on whether data was non-null.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
