package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.R

/**
 * Discount and gift badges of a product, laid out from include_product_badges_discount_gift.
 */
class DiscountGiftBadgesView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseDiscountGiftBadgesView(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.include_product_badges_discount_gift, this)
    }
}
