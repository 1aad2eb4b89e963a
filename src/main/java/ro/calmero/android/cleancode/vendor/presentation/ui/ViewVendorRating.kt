/*
 * Shows the vendor label, the vendor name and an optional rating in a layout inflated once in
 * init. bindVendorInfo makes the view visible and then calls bindName and bindRating. Those two
 * look up their child TextViews by id inside this view. isProductPage switches the text
 * appearance, the content color and the star icon together. A tap on the name or rating calls the
 * vendor callback. A rating tap falls back to onParentClick when no vendor callback was given.
 */
package ro.calmero.android.cleancode.vendor.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setCompatTextAppearance
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.vendor.presentation.hasRating
import ro.calmero.android.holders.Vendor

class ViewVendorRating @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * Used only by rating taps, and only when bindVendorInfo got no onVendorClick.
   */
  var onParentClick: (() -> Unit)? = null

  init {
    inflate(context, R.layout.include_vendor_rating, this)
  }

  fun bindVendorInfo(
    vendor: Vendor,
    onVendorClick: ((Vendor) -> Unit)? = null,
    singleLine: Boolean = true,
    isVendorRatingEnabled: Boolean = false,
    isProductPage: Boolean
  ) {
    show()
    bindName(vendor, onVendorClick, singleLine, isProductPage)
    bindRating(vendor, onVendorClick, isVendorRatingEnabled, isProductPage)
  }

  private fun bindName(
    vendor: Vendor,
    onClick: ((Vendor) -> Unit)?,
    singleLine: Boolean,
    isProductPage: Boolean
  ) {
    val vendorContentColor = getVendorContentColor(isProductPage)
    // A false singleLine always picks the "sold and delivered" prefix. A true singleLine picks the
    // "sold by" prefix on the product page and the "delivered by" prefix elsewhere.
    val textStringResId = if (!singleLine) R.string.sold_and_delivered_by_vendor_label_prefix
    else {
      if (isProductPage) R.string.sold_by_vendor_label_prefix
      else R.string.delivered_by_vendor_label_prefix
    }

    val vendorLabel = context.getString(textStringResId)

    with(findViewById<TextView>(R.id.tvProductVendorLabel)) {
      text = vendorLabel
      // The appearance changes only on the product page. Off that page the label keeps its current
      // style.
      if (isProductPage) setCompatTextAppearance(context, R.style.Details_Product_Vendor)
    }
    findViewById<TextView>(R.id.tvProductVendor).apply {
      // setTextColor runs after the appearance call, so the color chosen by isProductPage is the
      // one that stays.
      if (isProductPage) setCompatTextAppearance(context, R.style.Details_Product_Vendor)
      text = vendor.name?.display
      setTextColor(vendorContentColor)
      setOnClickListener { onClick?.invoke(vendor) }
    }
  }

  private fun bindRating(
    vendor: Vendor,
    onClick: ((Vendor) -> Unit)? = null,
    isVendorRatingSummaryEnabled: Boolean,
    isProductPage: Boolean
  ) {
    val tvProductVendorRating = findViewById<TextView>(R.id.tvProductVendorRating)
    val vendorContentColor = getVendorContentColor(isProductPage)

    // Both conditions are needed: the vendor must have a rating and the summary flag must be on.
    // Otherwise the rating view is hidden.
    if (vendor.hasRating() && isVendorRatingSummaryEnabled) {
      tvProductVendorRating.show()
      tvProductVendorRating.setOnClickListener {
        // invoke returns Unit, which is never null. The elvis branch therefore runs only when
        // onClick itself is null.
        onClick?.invoke(vendor) ?: onParentClick?.invoke()
      }
      tvProductVendorRating.text = vendor.rating?.value.toString()
      tvProductVendorRating.setTextColor(vendorContentColor)
      val ratingIcon = getVendorStarRatingResId(isProductPage)
      // The star goes at the end position. The zeros leave the start, top and bottom slots without
      // a drawable.
      tvProductVendorRating.setCompoundDrawablesWithIntrinsicBounds(0, 0, ratingIcon, 0)
    } else {
      tvProductVendorRating.hide()
    }
  }

  private fun getVendorContentColor(isProductPage: Boolean) =
    context.getColorCompat(
      if (isProductPage) R.color.primary
      else R.color.secondary_text
    )

  private fun getVendorStarRatingResId(isProductPage: Boolean) =
    if (isProductPage) R.drawable.ic_star else R.drawable.ic_star_gray_8dp
}
