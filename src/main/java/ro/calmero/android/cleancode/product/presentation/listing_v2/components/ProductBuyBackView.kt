/*
 * Shows an optional buy-back checkbox row, tinted green, with a chevron that opens a link, or
 * hides itself when no buy-back data is given. Callers attach the checkbox listener through
 * setOnCheckedChangeListener and push data through bind.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingBuyBack
import ro.calmero.android.databinding.ItemOtherOffersBuybackBinding
import ro.calmero.android.utils.Utils

class ProductBuyBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ItemOtherOffersBuybackBinding

    init {
        inflate(context, R.layout.item_other_offers_buyback, this)
        orientation = HORIZONTAL
        background = context.getDrawableCompat(R.drawable.rounded_gray_ripple_rectangle_8dp)

        binding = ItemOtherOffersBuybackBinding.bind(this)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.cbBuyBack.setOnCheckedChangeListener(listener)
    }

    fun bind(productListingBuyBack: ProductListingBuyBack?) {
        val isVisible = productListingBuyBack?.let {
            with(binding) {
                // Setting isChecked from code fires an attached OnCheckedChangeListener when the
                // state actually changes. A listener set before bind will therefore also see this
                // programmatic update.
                cbBuyBack.isChecked = it.isChecked
                cbBuyBack.text = it.labelTitle.orEmpty()

                ivBudgetChevron.apply {
                    // The chevron shows only when a url is present. Its click hands that url to
                    // Utils.openUrlInWebview.
                    visibility = if (it.url != null) View.VISIBLE else View.GONE
                    setOnClickListener { _ -> Utils.openUrlInWebview(context, it.url) }
                }
            }

            backgroundTintList = ColorStateList.valueOf(context.getColorCompat(R.color.misc_green))
            // Alpha ranges from 0 to 255, so 33 leaves the green-tinted background at roughly 13%
            // opacity.
            background.alpha = 33

            true
        } ?: false

        // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
