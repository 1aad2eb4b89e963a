/*
 * Shows a vendor label and a rating side by side, vertically centered in a horizontal row built
 * from include_product_listing_vendor_view.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.IncludeProductListingVendorViewBinding

class ProductListingVendorView : LinearLayoutCompat {

    private val binding: IncludeProductListingVendorViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.include_product_listing_vendor_view, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The binding is created after inflation because it looks up children that are already
        // attached to this view.
        binding = IncludeProductListingVendorViewBinding.bind(this)
    }

    /**
     * Each text view is set through setTextAndVisibility with its own value, so the label and the
     * rating are handled independently.
     */
    fun bind(label: CharSequence?, rating: CharSequence?) {
        binding.tvLabel.setTextAndVisibility(label)
        binding.tvRating.setTextAndVisibility(rating)
    }
}
