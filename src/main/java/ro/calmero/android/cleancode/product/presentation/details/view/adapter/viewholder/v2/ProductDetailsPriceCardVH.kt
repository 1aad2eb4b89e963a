/*
 * Fills one price card on the product details screen from a ProductDetailsItemPriceCard: prices,
 * unit and legal price lines, installments, vendor, availability, offer buttons and vouchers. The
 * adapter calls bind, which runs one private helper per section in a fixed order, and each helper
 * shows or hides its views from flags on the item. The price text views are wrapped in
 * TextViewComponent objects that two price binders share, so whichever binder runs for the current
 * item writes those views. Clicks go back through the constructor callbacks with the vendor,
 * offers data, product or info text. The voucher impression is logged at most once per holder
 * instance.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.getMetroPricePerUnitFormatted
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemPriceCard
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductUnfairPriceBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductDetailsVendorLabel
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.databinding.ItemProductDetailsPriceCardBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTrackingEvent

/**
 * Holds the views of one price card row; onInstallmentsClickFn is used only in an init block, so
 * it is not kept as a property.
 */
class ProductDetailsPriceCardVH(
        view: View,
        private val onVendorClickFn: (Vendor) -> Unit,
        private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
        onInstallmentsClickFn: () -> Unit,
        private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit,
        private val onResealedOffersUnderPriceClickFn: ((Product) -> Unit)? = null,
        private val onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener,
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemProductDetailsPriceCardBinding.bind(itemView)

    /**
     * These wrappers must be instantiated with their TextViews before the bindable components
     * below receive them, which the first init block does because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private val initialPriceVhComponent = TextViewComponent()
    /**
     * Wraps tvRecommendedRetailPrice and is handed to the prices binder as its CMMP component.
     */
    private val CMMPRetailPriceVhComponent = TextViewComponent()
    private val currentPriceVhComponent = TextViewComponent()
    private val discountVhComponent = TextViewComponent()

    init {
        initialPriceVhComponent.instantiate(binding.tvInitialPrice)
        currentPriceVhComponent.instantiate(binding.tvCurrentPrice)
        CMMPRetailPriceVhComponent.instantiate(binding.tvRecommendedRetailPrice)
        discountVhComponent.instantiate(binding.tvDiscount)
    }

    /**
     * Binder for the regular price layout; bindPrice uses it only when the item has no unfair
     * price, and it also receives the info icon and its click callback.
     */
    private val pricesBindableComponent = ProductPricesBindableComponent(itemView.context,
            recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
            CMMPPriceVhComponent = CMMPRetailPriceVhComponent,
            currentPriceVhComponent = currentPriceVhComponent,
            discountVhComponent = discountVhComponent,
            priceInfoIcon = binding.ivInfo,
            onPriceInfoIconClickFn = onPriceInfoIconClickFn,
            isOnProductPage = true
    )

    /**
     * Shares the initial and current price components with pricesBindableComponent, so both
     * binders write the same two TextViews and bindPrice picks exactly one of them per bind.
     */
    private val unfairPriceBindableComponent = ProductUnfairPriceBindableComponent(
            itemView.context,
            initialPriceVhComponent,
            currentPriceVhComponent
    )

    /**
     * Set on the first bind that shows a voucher and never cleared inside this class, so a
     * recycled holder does not log the impression again unless the caller resets this public flag.
     */
    var voucherImpressionTracked = false

    init {
        // Both installment views forward to the same callback, since bindInstallmentOptions binds
        // only one of them depending on the item.
        binding.viewCreditInstallments.setOnClickListener { onInstallmentsClickFn() }
        binding.viewCreditInstallmentsV2.setOnClickListener { onInstallmentsClickFn() }
    }

    /**
     * Each call rebinds every section from the item, so a recycled holder shows the new item's
     * state only for views that each helper sets or hides in both branches.
     */
    fun bind(item: ProductDetailsItemPriceCard) {
        bindPrice(item = item)
        bindInstallmentOptions(item = item)
        bindVendor(item = item)
        bindAvailability(item = item)
        bindOtherOffers(
                offersData = item.pickOffers,
                isNewOtherOffersButtonEnabled = item.isNewOtherOffersButtonEnabled,
                isOfferResealed = item.displayOffer.isOfferResealed()
        )
        bindResealedOffers(
                product = item.product,
                isResealedOffersButtonEnabled = item.isResealedOffersButtonEnabled
        )
        bindUserVoucher(item = item)
        // The container is shown only for a non-blank label, while the label view's own visibility
        // comes from setTextAndVisibility.
        binding.llCoinsVoucher.isVisible = !item.coinsVoucherLabel.isNullOrBlank()
        binding.tvCoinsVoucherLabel.setTextAndVisibility(item.coinsVoucherLabel)
        binding.ivCoinsVoucherIcon.load(item.coinsVoucherIconUrl)
    }

    private fun bindPrice(item: ProductDetailsItemPriceCard) {
        // In the unfair-price path the info icon, recommended price and discount are hidden here,
        // and the unfair binder fills the shared initial and current price views.
        if (item.hasUnfairPrice) {
            binding.ivInfo.hide()
            binding.tvRecommendedRetailPrice.hide()
            discountVhComponent.hide()
            // Assigns displayOffer onto the product object itself, so the unfair binder reads the
            // offer being displayed.
            val product = item.product.apply { offer = item.displayOffer }
            unfairPriceBindableComponent.bind(product)
        } else {
            // Requires mainProductPrice to be non-null whenever hasUnfairPrice is false; a null
            // value throws NullPointerException here.
            pricesBindableComponent.bind(data = item.mainProductPrice!!)
            if (item.displayOffer.isOfferResealed()) {
                binding.ivInfo.hide()
            }
        }

        // Resealed offers show the current price in green, applied after either price binder has
        // run.
        if (item.displayOffer.isOfferResealed()) {
            binding.tvCurrentPrice.setTextColor(itemView.context.getColorCompat(R.color.misc_green))
        }

        binding.tvPricePerUnit.run {
            // The formatted unit price is dropped when the price is unfair, and a null result
            // hides the view through the elvis branch.
            item.displayOffer.bundleFirst.getMetroPricePerUnitFormatted(
                    itemView.context
            )?.takeIf { !item.hasUnfairPrice }?.let {
                text = it

                // A non-null but empty string also ends here, so visibility comes from whether the
                // text is non-empty.
                visibility = (it.isNotEmpty()).toVisibility()
            } ?: hide()
        }

        binding.tvPriceLegal.setTextAndVisibility(item.legalPrice)


        // The row shows only when a recycle warranty label exists, and the info icon only when a
        // description exists.
        binding.rlPriceRecycleWarranty.isVisible = !(item.recycleWarrantyLabel.isNullOrEmpty())
        binding.tvPriceRecyclerWarranty.setTextAndVisibility(item.recycleWarrantyLabel)
        binding.ivInfoRecycleWarranty.isVisible = !(item.recycleWarrantyInfoDescription.isNullOrEmpty())
        binding.ivInfoRecycleWarranty.setOnClickListener {
            // Sends the description to the same info callback as the price info icon; a null
            // description is sent as an empty string.
            onPriceInfoIconClickFn?.invoke(item.recycleWarrantyInfoDescription ?: "")
        }
    }

    private fun bindInstallmentOptions(item: ProductDetailsItemPriceCard) {
        // The flag picks which installment view receives the item; the other view is not bound
        // here.
        if (item.isEcreditSingleLineDisplayedEnabled) {
            binding.viewCreditInstallmentsV2.bind(item = item)
        } else {
            binding.viewCreditInstallments.bind(item = item)
        }
    }

    private fun bindUserVoucher(item: ProductDetailsItemPriceCard) {
        val shouldDisplayVoucher = item.voucherUIModel != null
        binding.viewProductUserVoucher.isVisible = shouldDisplayVoucher

        // The voucher view is bound even when the model is null, so it receives the same null that
        // hid it above.
        binding.viewProductUserVoucher.bind(
                voucherUIModel = item.voucherUIModel,
                listener = onVoucherClickListener
        )

        // Logs the impression only for a visible voucher and only once, using the product URL as
        // referer.
        if (shouldDisplayVoucher && !voucherImpressionTracked) {
            voucherImpressionTracked = true
            val entityUrl = item.product.url?.formattedUrl ?: ""
            TrackingManager.trackLoggerEvent(
                    event = VoucherTrackingEvent.ImpressionProductUserVoucherEvent(
                            referer = entityUrl
                    )
            )
        }
    }

    private fun bindVendor(item: ProductDetailsItemPriceCard) = with(binding) {
        // The vendor rows are hidden for used offers, a missing offer vendor or an item whose
        // hasFairPrice is false; otherwise one of two layouts below is used.
        if (item.isUsedOffer || item.offerVendor == null || !item.hasFairPrice) {
            tvDeliveryVendor.hide()
            customTvOfferRating.hide()
        } else {
            // Needed so the clickable vendor span built below reacts to taps; TextView spans
            // receive clicks only with a movement method such as LinkMovementMethod.
            tvDeliveryVendor.movementMethod = LinkMovementMethod.getInstance()

            when {
                // With isFBE, the offer vendor shows on a single line and a separate label names
                // the delivery vendor; otherwise the vendor info may wrap and the delivery label
                // is hidden.
                item.isFBE -> {
                    customTvOfferRating.bindVendorInfo(
                            vendor = item.offerVendor,
                            onVendorClick = onVendorClickFn,
                            singleLine = true,
                            isVendorRatingEnabled = item.isVendorRatingEnabled,
                            isProductPage = true
                    )

                    // When deliveryVendor is null the label is hidden.
                    if (item.deliveryVendor == null) tvDeliveryVendor.hide()
                    item.deliveryVendor?.let {
                        // Builds the prefixed label with the delivery vendor coloured as primary
                        // text and clickable through onVendorClickFn.
                        val spannableString = itemView.context.getString(R.string.delivered_by_vendor_label_prefix)
                                .getProductDetailsVendorLabel(
                                        vendor = it,
                                        vendorTextColor = itemView.context.getColorCompat(R.color.primary_text),
                                        onVendorClick = onVendorClickFn
                                )
                        tvDeliveryVendor.setTextAndVisibility(spannableString)
                    }
                }
                else -> {
                    customTvOfferRating.bindVendorInfo(
                            vendor = item.offerVendor,
                            onVendorClick = onVendorClickFn,
                            singleLine = false,
                            isVendorRatingEnabled = item.isVendorRatingEnabled,
                            isProductPage = true
                    )
                    tvDeliveryVendor.hide()
                }
            }
        }
    }

    private fun bindAvailability(item: ProductDetailsItemPriceCard) = with(binding) {
        // With no availability data the availability views are hidden, so a recycled holder does
        // not keep its previous state.
        item.availability?.run {
            // Only the "progress_bar" display type uses the bar; any other value, including
            // unknown ones, falls back to the plain text line.
            when (displayType) {
                "progress_bar" -> {
                    // The value passed through constrain with bounds 0 and 100 drives both the bar
                    // progress and its label, so they always show the same number.
                    val percentage = MathUtils.constrain(soldPercentage, 0, 100)

                    pbAvailability.progress = percentage
                    // The bar is tinted red for the bfLayout case and primary otherwise.
                    pbAvailability.progressTintList = ColorStateList.valueOf(
                            pbAvailability.context.getColorCompat(
                                    if (item.bfLayout) R.color.misc_red else R.color.primary
                            )
                    )

                    tvAvailabilityProgressLabel.text = itemView.context.getProductAvailabilityProgressLabel(percentage)

                    pbAvailability.show()
                    tvAvailabilityProgressLabel.show()
                    tvAvailability.hide()
                }
                else -> {
                    pbAvailability.hide()
                    tvAvailabilityProgressLabel.hide()
                    tvAvailability.show()
                    // Here this refers to the availability object from run, so text is its text
                    // and not the TextView's.
                    tvAvailability.text = this.text

                    // A missing color falls back to primary text, so a recycled holder does not
                    // keep the previous item's color.
                    val availabilityColor: Int = (color?.normalize() ?: itemView.context.getColorCompat(R.color.primary_text))
                    tvAvailability.setTextColor(availabilityColor)
                }
            }
        } ?: run {
            pbAvailability.hide()
            tvAvailabilityProgressLabel.hide()
            tvAvailability.hide()
        }
    }

    private fun prefixSuffixAndCurrency(currency: String?): Triple<String?, String?, String?> = with(itemView) {
        val isHungarianVersion = ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
        val currencyAndMaybeSuffix = if (isHungarianVersion) null else currency
        val prefix = if (isHungarianVersion) null else context.getString(R.string.starting_with)
        return Triple(prefix, null, currencyAndMaybeSuffix)
    }

    private fun bindOtherOffers(
            offersData: ProductDetailsItemPickOffers?,
            isNewOtherOffersButtonEnabled: Boolean,
            isOfferResealed: Boolean
    ) = with(binding) {
        // The button needs a price for other offers, the feature flag and a non-resealed display
        // offer; for example, a resealed offer hides it even when other offers exist.
        val showOtherOffersButton = offersData?.otherOfferPrice != null && isNewOtherOffersButtonEnabled && !isOfferResealed

        dividerOtherOffers.isVisible = showOtherOffersButton
        llOtherOffers.isVisible = showOtherOffersButton

        if (showOtherOffersButton) {
            // The listener is set only when the button shows and sends the offers data with the
            // OTHER_OFFER state.
            llOtherOffers.setOnClickListener {
                offersData?.let {
                    onOfferClickFn(it, PickOffersState.OTHER_OFFER)
                }
            }

            offersData?.otherOfferPrice?.let {
                tvOtherOffersPrice.text = PricesUtils.buildSpannableStringPrice(
                        it.current,
                        it.currency?.name?.display,
                        false,
                        null,
                        null,
                        true,
                        false
                )

                // otherOffersCount selects the plural form and is also the format argument; for
                // example, 3 picks the form for 3 and inserts 3.
                val label = itemView.context.resources.getQuantityString(
                        R.plurals.see_other_offers_label,
                        offersData.otherOffersCount,
                        offersData.otherOffersCount
                )
                tvOtherOfferLabel.setTextAndVisibility(label)
            }
        }
    }

    private fun bindResealedOffers(
            product: Product,
            isResealedOffersButtonEnabled: Boolean
    ) = with(binding) {
        // All three must hold: a non-empty used offers list, a positive usedOffersCount and the
        // enabled flag.
        val showUsedOffersButton = product.usedOffers.isNullOrEmpty().not() &&
                product.usedOffersCount > 0 &&
                isResealedOffersButtonEnabled

        dividerResealedOffers.isVisible = showUsedOffersButton
        rlResealedOffers.isVisible = showUsedOffersButton

        if (showUsedOffersButton) {
            // Offers without a current price (a missing one reads as 0.0) are skipped; if no offer
            // has one, the block below hides the button.
            val cheapestOffer = product.usedOffers?.filter { (it.price?.current ?: 0.0) > 0.0 }?.minByOrNull { it.price?.current ?: 0.0 }
            // For used offers priced 0.0, null, 120.0 and 95.5, the filter keeps 120.0 and 95.5
            // and the cheapest price is 95.5.
            val cheapestPrice = cheapestOffer?.price

            if (cheapestPrice == null) {
                dividerResealedOffers.hide()
                rlResealedOffers.hide()
            } else {
                rlResealedOffers.setOnClickListener {
                    onResealedOffersUnderPriceClickFn?.invoke(product)
                }

                val formattedPrice = PricesUtils.buildSpannableStringPrice(
                        cheapestPrice.current,
                        cheapestPrice.currency?.name?.display,
                        false,
                        null,
                        null,
                        false,
                        false
                )
                // Builds the button text as the resealed prefix, a space and the formatted
                // cheapest price.
                binding.tvResealedOffersStartingPrice.text = SpannableStringBuilder(itemView.context.getString(R.string.label_prefix_resealed_offers_button))
                        .append(" ")
                        .append(formattedPrice)
                // The count text is lowercased with the device's default locale after plural
                // selection by usedOffersCount.
                binding.tvResealedOffersCount.text = itemView.context.resources.getQuantityString(
                        R.plurals.label_offer_count,
                        product.usedOffersCount,
                        product.usedOffersCount
                ).lowercase(Locale.getDefault())
            }
        }
    }

    companion object {
        /**
         * Layout resource inflated for this holder, which the binding class above must match.
         */
        val layout = R.layout.item_product_details_price_card
    }
}
