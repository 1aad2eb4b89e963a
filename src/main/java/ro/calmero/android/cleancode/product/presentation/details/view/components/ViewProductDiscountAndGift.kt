/*
 * Provides the discount and gift badge view for product details. It inflates its own layout
 * directly into itself and supplies two badge drawable ids, for the bottom and default discount
 * badges, to BaseDiscountGiftBadgesView.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.BaseDiscountGiftBadgesView

class ViewProductDiscountAndGift @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseDiscountGiftBadgesView(ctx, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated layout's views to this view.
        LinearLayout.inflate(context, R.layout.include_product_details_discount_gift, this)
    }

    override val iconBadgeDiscountBottom: Int = R.drawable.ic_product_badge_gift_discount_bottom

    override val iconBadgeDiscountDefault: Int = R.drawable.ic_product_badge_discount_default
}
