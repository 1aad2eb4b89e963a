/*
 * Renders one alternative-offer row in a RecyclerView, showing the first product image, prices,
 * vendor, genius badges, delivery estimate, label, voucher and an add-to-cart button. The click
 * listeners are attached once, when the holder is built, and pass only the row's adapter position
 * to a ProductListingListener, so the owner must map that position back to its own data. The
 * nested Delegator inflates the binding and builds holders for FastestCheapestOfferDisplayData
 * items, and bind fills every view from one such item.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOfferDisplayData
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.databinding.ItemProductFastestCheapestOfferBinding

//TODO - This should not exist, we should use just one VH for all listings
@Deprecated("We should try to have only one VH for all product listings - ProductListingVH")
class FastestCheapestOfferVH(
    private val binding: ItemProductFastestCheapestOfferBinding,
    listener: ProductListingVH.ProductListingListener
) : LiveVH<FastestCheapestOfferDisplayData>(binding.root) {

    /**
     * The listeners are set once per holder, not on each bind, and they read adapterPosition when
     * the click happens, so a recycled holder reports the row it currently shows.
     */
    init {
        itemView.setOnClickListener { listener.onClickProduct(adapterPosition) }
        binding.viewProductAddToCart.setOnClickListener { listener.onClickATC(adapterPosition) }
        binding.pricesView.setRecycleWarrantyClickListener { listener.onClickRecycleWarrantyInfo(adapterPosition) }
        binding.pricesView.setInfoClickListener { listener.onClickPriceInfo(adapterPosition) }
    }

    class Delegator(private val listener: ProductListingVH.ProductListingListener) : VHDelegator<ProductListingModel>() {
        override fun create(parent: ViewGroup): FastestCheapestOfferVH {
            val binding = ItemProductFastestCheapestOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FastestCheapestOfferVH(binding, listener)
        }

        /**
         * Only FastestCheapestOfferDisplayData instances match, so this delegator builds no
         * holders for items of any other type.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is FastestCheapestOfferDisplayData
        }
    }

    override fun bind(data: FastestCheapestOfferDisplayData, payloads: List<Any>?) {
        // A non-empty payload marks a partial update, which this holder ignores, leaving the views
        // as the last full bind set them.
        if (!payloads.isNullOrEmpty())
            return

        with(data.productData) {
            itemView.isEnabled = core.isClickable
            binding.pricesView.bind(core.processedPrices, core.isNewUnfairProductsDisplayed)
            binding.viewProductAddToCart.bind(data.productData)
            // The image click checks isClickable itself instead of relying on the disabled
            // itemView, because performClick runs the click listener directly. The long click is
            // forwarded without that check.
            binding.imageGallery.bind(
                data = core.images.take(1),
                clickListener = {
                    if (core.isClickable)
                        itemView.performClick()
                },
                longClickListener = { itemView.performLongClick() }
            )
            binding.tvMetroMultiplier.bind(original.offer?.bundleFirst)
            // When the new unfair-products display is on, the label is passed as null, but the
            // rating is still shown.
            binding.vendorView.bind(
                label = (if (core.isNewUnfairProductsDisplayed) null else core.vendorLabel),
                rating = core.vendorRating
            )

            // The exclusive badge wins. With both badges present, ivGeniusExclusive is visible and
            // ivGenius is GONE. With only geniusBadge present, only ivGenius shows.
            val isGeniusProduct = core.productDiscountBadges?.geniusBadge != null
            val isGeniusExclusiveProduct = core.productDiscountBadges?.geniusExclusiveBadge != null
            binding.ivGeniusExclusive.isVisible = isGeniusExclusiveProduct
            binding.ivGenius.isVisible = isGeniusProduct && !isGeniusExclusiveProduct

            binding.tvDeliveryEstimation.setTextAndVisibility(data.deliveryEstimate, View.INVISIBLE)
            binding.tvName.setTextAndVisibility(data.label, View.INVISIBLE)
            binding.voucherView.bind(data.productData.core.voucherCampaignBadge)
        }
    }
}
