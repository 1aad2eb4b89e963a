/*
 * Binds the fashion row that holds vendor details, stock availability and the safe-buy badge. bind
 * runs three independent steps that share no state, each driven only by fields of the item. The
 * vendor block shows a rating view, and a delivery-vendor label only for FBE offers that have a
 * delivery vendor. Availability is drawn either as a progress bar or as coloured text, depending
 * on displayType. The safe-buy views are found by id on each bind instead of through the binding.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemVendorAndAvailability
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductDetailsVendorLabel
import ro.calmero.android.databinding.ItemProductDetailsFashionVendorAndAvailabilityBinding
import ro.calmero.android.holders.Vendor
import ro.calmero.android.utils.MathUtils

class ProductDetailsFashionVendorAndAvailabilityVH(
    view: View,
    private val onVendorClickFn: (Vendor) -> Unit,
    private val onSafeBuyClickFn: (() -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemProductDetailsFashionVendorAndAvailabilityBinding.bind(itemView)

    fun bind(item: ProductDetailsItemVendorAndAvailability) {
        bindVendor(item)
        bindAvailability(item)
        bindSafeBuy(item.isSafeBuyEnabled)
    }

    private fun bindVendor(item: ProductDetailsItemVendorAndAvailability) = with(binding) {
        // The if-expression's value becomes the visibility. All binding in the else branch is a
        // side effect that ends by yielding VISIBLE. Example: a used offer gives GONE and leaves
        // the rating and delivery views untouched.
        llVendorInfo.visibility = if (item.isUsedOffer || item.offerVendor == null || !item.hasFairPrice) {
            View.GONE
        } else {
            // LinkMovementMethod lets clickable spans in the text set on tvDeliveryVendor receive
            // taps.
            tvDeliveryVendor.movementMethod = LinkMovementMethod.getInstance()
            if (item.isFBE) {
                // The third argument is true here and false for non-FBE offers below; the other
                // arguments are the same in both calls.
                customTvOfferRating.bindVendorInfo(
                    item.offerVendor,
                    onVendorClickFn,
                    true,
                    item.isVendorRatingEnabled,
                    true
                )

                if (item.deliveryVendor != null) {
                    // The localized prefix is combined with the delivery vendor in black, and
                    // onVendorClickFn is passed along for the vendor part.
                    val deliveredByText: String = itemView.context.getString(R.string.delivered_by_vendor_label_prefix)
                    tvDeliveryVendor.setTextAndVisibility(
                        deliveredByText.getProductDetailsVendorLabel(
                            item.deliveryVendor,
                            itemView.context.getColorCompat(R.color.black),
                            onVendorClickFn
                        )
                    )
                } else {
                    tvDeliveryVendor.hide()
                }
            } else {
                // Non-FBE offers never show a separate delivery vendor, so the label is hidden
                // right after this call.
                customTvOfferRating.bindVendorInfo(
                    item.offerVendor,
                    onVendorClickFn,
                    false,
                    item.isVendorRatingEnabled,
                    true
                )
                tvDeliveryVendor.hide()
            }

            View.VISIBLE
        }
    }

    private fun bindAvailability(item: ProductDetailsItemVendorAndAvailability) = with(binding) {
        // A null availability hides these views.
        item.availability?.let {
            // The comparison ignores case, so "PROGRESS_BAR" also selects the bar. A null
            // displayType does not match and falls into the text branch.
            if ("progress_bar".equals(it.displayType, ignoreCase = true)) {
                // The same bounded value drives both the bar and the label, so the two always
                // agree.
                val progress = MathUtils.constrain(it.soldPercentage, 0, 100)
                pbAvailability.progress = progress
                val availabilityProgressBarColor =
                    if (item.isBfLayoutEnabled) R.color.misc_red else R.color.primary
                // The tint is set on every bind because a recycled holder may keep the colour from
                // a previous item.
                pbAvailability.progressTintList = ColorStateList.valueOf(
                    pbAvailability.context.getColorCompat(availabilityProgressBarColor)
                )
                tvAvailabilityProgressLabel.text = itemView.context.getProductAvailabilityProgressLabel(progress)
                clAvailabilityProgressBar.show()
                tvAvailabilityState.hide()
            } else {
                clAvailabilityProgressBar.hide()
                tvAvailabilityState.show()
                tvAvailabilityState.text = it.text
                // Falls back to black when the availability has no colour.
                tvAvailabilityState.setTextColor(
                    it.color?.normalize() ?: itemView.context.getColorCompat(R.color.black)
                )
            }
        } ?: run {
            clAvailabilityProgressBar.hide()
            tvAvailabilityState.hide()
        }
    }

    private fun bindSafeBuy(isSafeBuyEnabled: Boolean) {
        // The click listener is set even when the badge is hidden. With no onSafeBuyClickFn, a tap
        // does nothing.
        itemView.findViewById<View>(R.id.llSafeBuy).visibility = if (isSafeBuyEnabled) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.ivSafeBuy).setOnClickListener { onSafeBuyClickFn?.invoke() }
    }

    companion object {
        val layout: Int = R.layout.item_product_details_fashion_vendor_and_availability
    }
}
