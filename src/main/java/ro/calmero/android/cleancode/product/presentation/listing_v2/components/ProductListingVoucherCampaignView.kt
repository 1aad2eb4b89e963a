/*
 * Shows a voucher campaign label in a single text view, styled according to the
 * voucherBadgeViewType attribute. The constructor inflates the view binding first, then reads the
 * layout type once. bind hides the whole view for a null or empty label and sets the text. It then
 * applies either the fashion background or the redesigned background with a voucher icon. Styling
 * is applied again on every bind call.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.databinding.IncludeProductListingVoucherViewBinding

class ProductListingVoucherCampaignView : LinearLayoutCompat {

    /**
     * These are the values of voucherBadgeViewType, and REGULAR is also used when no attributes
     * are given.
     */
    companion object {
        private const val REGULAR = 0
        private const val FASHION = 1
    }

    private val binding: IncludeProductListingVoucherViewBinding
    /**
     * This keeps the REGULAR default until the constructor replaces it with the attribute value.
     * bind and applyRedesignedStyle read it.
     */
    private var layoutType = REGULAR

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = IncludeProductListingVoucherViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        layoutType = getLayoutType(attrs, context, defStyleAttr)
    }

    private fun getLayoutType(
        attrs: AttributeSet?,
        context: Context,
        defStyleAttr: Int
    ): Int {
        // Views created in code without an AttributeSet skip the styled-attribute lookup and use
        // the regular style.
        if (attrs == null) {
            return REGULAR
        }

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProductListingVoucherCampaignView,
            defStyleAttr,
            0
        )

        // A return inside try still runs finally, so the array is recycled after its value has
        // been read.
        try {
            return array.getInt(R.styleable.ProductListingVoucherCampaignView_voucherBadgeViewType, REGULAR)
        } finally {
            array.recycle()
        }
    }

    fun bind(item: ProductBadge?) {
        val label = item?.label

        // A null item and a badge with an empty label both hide the whole view.
        visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvVoucherCampaign.setTextAndVisibility(label)

        // Any layout type other than FASHION, including unknown attribute values, gets the
        // redesigned style.
        if (layoutType == FASHION) {
            applyFashionLegacyStyle(binding.tvVoucherCampaign)
        } else {
            applyRedesignedStyle(binding.tvVoucherCampaign)
        }
    }

    private fun applyRedesignedStyle(textView: AppCompatTextView) {
        textView.background = textView.context.getDrawableCompat(
            if (layoutType == FASHION) R.drawable.right_round_corners_red_6dp
            else R.drawable.round_corners_red_6dp
        )

        // The voucher icon is set only on the left side, at its intrinsic size, with 4dp of
        // padding between the icon and the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                textView.context,
                R.drawable.ic_voucher_badge
            ), null, null, null
        )

        textView.compoundDrawablePadding = 4.toPx()
    }

    /**
     * Only the background changes here, and no icon is set.
     */
    private fun applyFashionLegacyStyle(textView: AppCompatTextView) {
        textView.background = textView.context.getDrawableCompat(
            R.drawable.bk_end_rounded_start_straight
        )
    }
}
