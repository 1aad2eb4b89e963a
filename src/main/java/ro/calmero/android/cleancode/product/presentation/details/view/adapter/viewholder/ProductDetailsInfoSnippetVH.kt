/*
 * Binds the main info row of the product details page: brand logo, product name, price block,
 * per-unit price, resealed description, legal price, Genius badge, vendor info and the safe-buy
 * section. Every part is driven by item.displayOffer, and one unfair-price flag, computed once in
 * bind, chooses which of two price components runs. The same flag also hides the per-unit price
 * and the vendor block. The two price components share the initial and current price components,
 * so the one that ran last leaves its state on those TextViews. Callbacks passed to the
 * constructor are wired onto views, and the price-info and safe-buy callbacks may be null, in
 * which case taps do nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getMetroPricePerUnitFormatted
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.getResealedDescription
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.isGeniusEligible
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemInfoSnippet
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductUnfairPriceBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductDetailsVendorLabel
import ro.calmero.android.databinding.ItemProductDetailsInfoSnippetBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class ProductDetailsInfoSnippetVH(
    view: View,
    private val onVendorClickFn: (Vendor) -> Unit,
    private val onBrandLogoClickFn: (String) -> Unit,
    private val onBrandReady: (View, String) -> Unit,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
    private val onSafeBuyClickFn: (() -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_info_snippet
    }

    private val binding = ItemProductDetailsInfoSnippetBinding.bind(view)

    /**
     * These wrap the price TextViews. The initial and current components are handed to both
     * bindable components below.
     */
    private val initialPriceVhComponent = TextViewComponent().apply { instantiate(binding.tvInitialPrice) }
    private val currentPriceVhComponent = TextViewComponent().apply { instantiate(binding.tvCurrentPrice) }
    private val CMMPRetailPriceVhComponent = TextViewComponent().apply { instantiate(binding.tvCMMPPrice) }
    private val discountVhComponent = TextViewComponent().apply { instantiate(binding.tvDiscount) }
    /**
     * Gives the price component a non-null function that forwards to the optional callback and
     * does nothing when that callback is null.
     */
    private val onIconClickInnerFn: (String) -> Unit = { content ->
        onPriceInfoIconClickFn?.invoke(content)
    }


    private val pricesBindableComponent = ProductPricesBindableComponent(
        context = itemView.context,
        recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
        CMMPPriceVhComponent = CMMPRetailPriceVhComponent,
        currentPriceVhComponent = currentPriceVhComponent,
        discountVhComponent = discountVhComponent,
        priceInfoIcon = binding.ivInfo,
        onPriceInfoIconClickFn = onIconClickInnerFn,
        isOnProductPage = true
    )

    private val unfairPriceBindableComponent = ProductUnfairPriceBindableComponent(
        context = itemView.context,
        initialPriceVhComponent = initialPriceVhComponent,
        currentPriceVhComponent = currentPriceVhComponent
    )

    /**
     * payloads come from the adapter and only affect brand logo view tracking. An empty list binds
     * everything without tracking.
     */
    fun bind(item: ProductDetailsItemInfoSnippet, payloads: List<Any?>) {

        binding.bindBrandLogoIfEnabled(item = item, payloads = payloads)

        // True only when the offer has an unfair price and the feature is enabled. For example, an
        // unfair price with isUnfairPriceEnabled false still takes the normal price path.
        val displayUnfairPrice = with(item) {
            val isUnfairPrice = displayOffer.hasUnfairPrice()
            isUnfairPrice && isUnfairPriceEnabled
        }

        // Built before the branch, although only the fair-price path uses it.
        val bindablePrice = item.product.buildProductPrice(item.displayOffer)
        binding.tvProductName.text = ProductUtils.getProductName(
            itemView.context,
            item.product,
            item.displayOffer,
            item.displayOffer.flags?.isUsed.normalize()
        )
        binding.bindMetroPrice(item.displayOffer, hasUnfairPrice = displayUnfairPrice)
        binding.tvResealedDescription.setTextAndVisibility(
            item.displayOffer.getResealedDescription(itemView.context)
        )

        if (displayUnfairPrice) {
            // apply sets product.offer to the displayed offer before binding, so the product
            // object itself is changed. Genius, the price container and the discount are then
            // hidden, because this path shows no discount or badge.
            unfairPriceBindableComponent.bind(item.product.apply { offer = item.displayOffer })
            binding.ivGeniusLogo.hide()
            binding.rlPriceContainer.hide()
            discountVhComponent.hide()
        } else {
            // Shown explicitly because a recycled holder may have hidden it on an earlier
            // unfair-price bind.
            binding.rlPriceContainer.show()
            pricesBindableComponent.bind(bindablePrice)

            // Must run after pricesBindableComponent.bind, which may have shown the info icon.
            // Resealed offers then hide it again.
            if (item.displayOffer.isOfferResealed())
                binding.ivInfo.hide()

            binding.bindGenius(item.displayOffer)
        }

        binding.bindLegalPriceIfExist(offer = item.displayOffer)

        // Runs after both branches, so for used offers the green colour overrides the colour set
        // by either price component.
        if (item.displayOffer.flags?.isUsed.normalize())
            binding.tvCurrentPrice.setTextColor(itemView.context.getColorCompat(R.color.green))

        // hasFairPrice is the negation of the unfair flag, so the vendor block is hidden whenever
        // the unfair price is displayed.
        with(item) {
            binding.bindVendor(
                isUsedOffer = isUsedOffer,
                offerVendor = offerVendor,
                deliveryVendor = deliveryVendor,
                isFBE = isFBE,
                isVendorRatingEnabled = isVendorRatingEnabled,
                hasFairPrice = !displayUnfairPrice
            )
        }

        bindSafeBuy(item.isSafeBuyEnabled)
    }

    /**
     * Handles the brand logo: its image, one-time view tracking, the onBrandReady hand-off and the
     * click handling, all gated by isBrandLogoEnabled.
     */
    private fun ItemProductDetailsInfoSnippetBinding.bindBrandLogoIfEnabled(
        item: ProductDetailsItemInfoSnippet, payloads: List<Any?>
    ) {
        if (item.isBrandLogoEnabled) {
            // With no brand, the logo is hidden and its click listener cleared.
            item.product?.brand?.let { brand ->
                val logo = brand.image?.original
                val brandName = brand.name ?: ""

                // View tracking fires only when the first payload is IN_VIEW_PORT and the item has
                // not yet been tracked. markAsTracked then stops repeats on later binds of the
                // same item.
                if (payloads.isNotEmpty() && payloads.firstOrNull() == HomeContentAdapter.Payload.IN_VIEW_PORT && !item.hasBeenTracked()) {
                    item.markAsTracked()
                    TrackingManager.trackBrandLogoInteractions(
                        action = ViewInteraction.view,
                        brandName = brand.name
                    )
                }

                // The hideVisibility argument tells the helper to use GONE when it hides the view.
                ivBrandLogo.setImageAndVisibility(
                    url = logo,
                    hideVisibility = View.GONE
                )

                // onBrandReady is called only when both the logo and the brand name exist. The
                // empty-string fallback for brandName is therefore never passed here.
                if (logo != null && brand.name != null) {
                    onBrandReady.invoke(
                        this.ivBrandLogo,
                        brandName
                    )
                }

                // A tap does nothing when the brand has no url or formattedUrl. Click tracking and
                // onBrandLogoClickFn run only when a URL is present.
                ivBrandLogo.setOnClickListener {
                    brand.url?.formattedUrl?.let { url ->
                        TrackingManager.trackBrandLogoInteractions(
                            action = ViewInteraction.click,
                            brandName = brand.name
                        )
                        onBrandLogoClickFn(url)
                    }
                }
            } ?: run {
                // Clearing the listener stops a recycled holder from opening the previous item's
                // brand.
                ivBrandLogo.visibility = View.GONE
                ivBrandLogo.setOnClickListener(null)
            }
        } else {
            ivBrandLogo.visibility = View.GONE
        }
    }

    private fun ItemProductDetailsInfoSnippetBinding.bindMetroPrice(
        offer: Offer,
        hasUnfairPrice: Boolean
    ) {
        // The per-unit price is taken from the offer's first bundle entry and is discarded on the
        // next line when the unfair price is displayed.
        var metroPricePerUnitFormatted: CharSequence? =
            offer.bundleFirst.getMetroPricePerUnitFormatted(itemView.context)

        metroPricePerUnitFormatted = if (hasUnfairPrice) null else metroPricePerUnitFormatted

        // A non-null but empty text is still assigned, but the view's visibility then follows
        // whether that text is empty.
        if (metroPricePerUnitFormatted != null) {
            tvPricePerUnit.text = metroPricePerUnitFormatted
            tvPricePerUnit.visibility = (metroPricePerUnitFormatted.isNotEmpty()).toVisibility()
        } else
            tvPricePerUnit.hide()
    }

    private fun ItemProductDetailsInfoSnippetBinding.bindLegalPriceIfExist(offer: Offer) {
        // normalize() turns the availability result into the Boolean that selects between showing
        // and hiding the legal price.
        if (offer.isLegalPriceAvailable().normalize()) {
            tvPriceLegal.setTextAndVisibility(offer.getLegalPrice())
        } else
            tvPriceLegal.hide()
    }

    private fun ItemProductDetailsInfoSnippetBinding.bindGenius(offer: Offer) {
        // The Genius badge image comes from offer.urlGenius and appears only for eligible offers.
        if (offer.isGeniusEligible())
            ivGeniusLogo.setImageAndVisibility(
                url = offer.urlGenius,
                hideVisibility = View.GONE
            )
        else
            ivGeniusLogo.hide()
    }

    private fun ItemProductDetailsInfoSnippetBinding.bindVendor(
        isUsedOffer: Boolean,
        offerVendor: Vendor?,
        deliveryVendor: Vendor?,
        isFBE: Boolean,
        isVendorRatingEnabled: Boolean,
        hasFairPrice: Boolean
    ) {
        // Starts as GONE and becomes VISIBLE only on the fair-price, non-used, known-vendor path.
        // It is applied to llVendorInfo once at the end.
        var visibility = View.GONE

        if (!isUsedOffer && offerVendor != null && hasFairPrice) {
            // LinkMovementMethod lets the clickable vendor span in the delivery label respond to
            // taps.
            tvDeliveryVendor.movementMethod = LinkMovementMethod.getInstance()

            visibility = View.VISIBLE

            // FBE offers show a single-line seller rating plus a separate delivered-by label.
            // Other offers show a multi-line rating and no delivery label.
            if (isFBE) {

                customTvOfferRating.bindVendorInfo(
                    vendor = offerVendor,
                    onVendorClick = onVendorClickFn,
                    singleLine = true,
                    isVendorRatingEnabled = isVendorRatingEnabled,
                    isProductPage = true
                )

                // With FBE but no delivery vendor, tvDeliveryVendor is hidden.
                if (deliveryVendor == null) tvDeliveryVendor.hide()
                deliveryVendor?.let { vendor ->
                    val deliveryVendorLabel = itemView.context.getString(
                        R.string.delivered_by_vendor_label_prefix
                    )
                    // Builds the delivered-by text from the prefix string, with the vendor shown
                    // in the primary colour; tapping it calls onVendorClickFn.
                    val deliveryVendorName = deliveryVendorLabel.getProductDetailsVendorLabel(
                        vendor = vendor,
                        vendorTextColor = itemView.context.getColorCompat(R.color.primary),
                        onVendorClick = onVendorClickFn
                    )
                    tvDeliveryVendor.setTextAndVisibility(deliveryVendorName)
                }
            } else {
                customTvOfferRating.bindVendorInfo(
                    vendor = offerVendor,
                    onVendorClick = onVendorClickFn,
                    singleLine = false,
                    isVendorRatingEnabled = isVendorRatingEnabled,
                    isProductPage = true
                )
                tvDeliveryVendor.hide()
            }
        }

        llVendorInfo.visibility = visibility
    }

    /**
     * The views are looked up by id on each bind, and the click listener is reassigned every time.
     * The visibility is set from the flag on each call, so a recycled row does not keep the
     * previous item's state.
     */
    private fun bindSafeBuy(isSafeBuyEnabled: Boolean) {
        val llSafeBuy = itemView.findViewById<View>(R.id.llSafeBuy)
        llSafeBuy.visibility = if (isSafeBuyEnabled) View.VISIBLE else View.GONE

        itemView.findViewById<View>(R.id.ivSafeBuy).setOnClickListener {
            onSafeBuyClickFn?.invoke()
        }
    }
}
