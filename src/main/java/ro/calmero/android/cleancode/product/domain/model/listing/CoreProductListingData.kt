/*
 * Builds one serializable card model for a product listing from a Product and a
 * ProductListingConfig. The companion create derives the gallery, prices, name, vendor text,
 * badges and card stroke, then keeps or drops each one by the destination's display flags and the
 * unfair-price state. Several fields are var so the screen can change favorite, selection,
 * delivery estimation, adult consent and clickability after creation. Two computed properties
 * combine those mutable fields with the fixed ones each time they are read.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isAdultOnly
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.extensions.isFashion
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.nameWithBrand
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingMock
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Brand
import ro.calmero.android.holders.Product

/**
 * As a data class, equals, hashCode and copy include the var fields, so changing isFavorite or
 * deliveryEstimation changes equality with an earlier snapshot.
 */
data class CoreProductListingData(
    // Gallery
    val images: List<ProductImage>,
    // Price
    val processedPrices: ProcessedProductPrices,
    // Name
    val processedName: CharSequence,
    // Vendor
    val vendorLabel: CharSequence?,
    val vendorRating: CharSequence?,
    // Add to favorite
    var isFavorite: Boolean = false,
    var isSelected: Boolean = false,
    // Badges
    val productDiscountBadges: ProductDiscountBadges?,
    val productCampaignBadges: ProductCampaignBadges?,
    val productPromoBadges: ProductPromoBadges?,
    // Reviews
    val feedback: ProductFeedback?,
    // Availability
    val availability: Availability?,
    // Buyback
    val buyBack: ProductListingBuyBack?,
    // Delivery estimation
    var deliveryEstimation: CharSequence? = null,
    var voucherCampaignBadge: ProductBadge? = null,
    // Miscellaneous
    val hasStroke: Boolean,
    val strokeDrawableRes: Int,
    val displayATF: Boolean,
    val isNewUnfairProductsDisplayed: Boolean,
    val walletBadge: WalletBadge? = null,
    val isVoucherRequestEnabledInListing: Boolean,
    val isAdultOnly: Boolean,
    var hasUserAdultConsent: Boolean = false,
    var isClickable: Boolean = true,
) : Serializable {

    /**
     * The mask is shown only while the item is adult-only and consent is missing; setting
     * hasUserAdultConsent to true removes it without rebuilding the item.
     */
    val displayAdultMask get() = isAdultOnly && !hasUserAdultConsent

    val _deliveryEstimation: CharSequence? get() {
        if (isVoucherRequestEnabledInListing) {
            // With the voucher flag on, any known availability code other than "in_stock" hides
            // the estimation, for example "out_of_stock" gives null; a null availability or null
            // code still returns the stored estimation. With the flag off the stored value is
            // always returned.
            if (availability?.code != "in_stock" && availability?.code != null) return null
        }
        return deliveryEstimation
    }

    companion object {
        fun create(
            item: Product,
            config: ProductListingConfig,
            isPromoted: Boolean = false,
            imageType: ProductImageType = ProductImageType.LISTING_V2,
            isFavorite: Boolean = false,
            dsaUIModel: DSAUIModel? = null,
            hasUserAdultConsent: Boolean = false,
            isFashionModel: Boolean = false, // Data of item in this listing is of a fashion model, its fashion != product is fashion
        ): CoreProductListingData {
            // Computed once and reused below: it changes the vendor text, removes discount and
            // promo badges and clears the SafeBuy flag on campaign badges.
            val isUnfairPrice = item.offer.hasUnfairPrice()
            // Gallery
            val processedImages = ProductImage.createAll(item, config, imageType).take(config.destination.maxNumberOfImages)
            // Price
            val processedPrices = ProcessedProductPrices.create(item, config, displayFlow = config.destination.priceConfig)
            // Name
            if (config.destination == ProductListingConfig.Destination.RecommendationsList && config.isFashionRecEnabled && isFashionModel) {
                // This replaces the brand on the caller's Product with one holding only brandName,
                // so later code using the same item sees the changed brand.
                item.brand = Brand(name = item.brandName)
            }
            val processedName: CharSequence =
                if (config.destination == ProductListingConfig.Destination.ResealedOffers || config.destination == ProductListingConfig.Destination.ResealedOfferWidget) {
                    // Resealed destinations show the offer label instead of the product name; a
                    // missing description or label gives an empty name, with no fallback.
                    item.offer.description?.offerLabel ?: ""
                } else {
                    item.nameWithBrand(item.offer.isOfferResealed())
                }

            val isNewUnfairProductsDisplayed = isUnfairPrice && config.isNewUnfairProductsDisplayed

            // Vendor/Seller
            val processedVendorLabel: CharSequence?
            val processedVendorRating: CharSequence?
            when {
                // Branches are tried in order and the first match wins. With offersCount 3 and the
                // new unfair display, the generic offers label is used; with an unfair price but
                // the new display off, the plural text receives 3 as both count and argument. When
                // offersCount is 0, control reaches the single-vendor branch.
                isNewUnfairProductsDisplayed && item.offersCount > 0 -> {
                    // When displaying multiple sellers, the rating is not displayed
                    processedVendorLabel = Pocket.getString(R.string.offers_available)
                    processedVendorRating = null
                }
                (isUnfairPrice || config.isOfferCountVisible) && item.offersCount > 0 -> {
                    // When displaying multiple sellers, the rating is not displayed
                    processedVendorLabel = Pocket.getQuantityString(R.plurals.multiple_offers_vendor, item.offersCount, item.offersCount)
                    processedVendorRating = null
                }
                else -> {
                    val offer = item.offer
                    // When isFBE().normalize() is true the delivery vendor is credited, otherwise
                    // the selling vendor.
                    val vendor = if (offer?.isFBE().normalize()) offer?.deliveryVendor else offer?.vendor
                    if (vendor != null) {
                        // trim drops the trailing space when the vendor has no display name,
                        // leaving only the prefix.
                        processedVendorLabel = "${Pocket.getString(R.string.delivered_by_vendor_label_prefix)} ${vendor.name?.display.orEmpty()}".trim()
                        processedVendorRating =
                            if (config.isVendorRatingEnabled)
                                // A rating of 0.0 becomes an empty string rather than null, while
                                // 4.5 becomes "4.5"; with the rating feature off the value is
                                // null.
                                vendor.rating?.value?.takeIf { it != 0.0 }?.toString().orEmpty()
                            else null
                    } else {
                        processedVendorLabel = null
                        processedVendorRating = null
                    }
                }
            }
            val discountBadges: ProductDiscountBadges?
            var campaignBadges: ProductCampaignBadges?
            val promoBadges: ProductPromoBadges?
            if (config.badgesTestMode) {
                // Test mode gives every product the same mocked badges regardless of its offer;
                // the destination and unfair-price filters in the return still apply to them.
                discountBadges = ListingMock.mockedDiscountBadges
                campaignBadges = ListingMock.mockedCampaignBadges
                promoBadges = ListingMock.mockedPromoBadges
            } else {
                // Badges
                val displayGeniusDiscountBadge = config.shouldDisplayGeniusBadge(item.isFashion())
                // SafeBuy needs both the destination's permission and the global switch.
                val productSafeBuyEnabled = config.destination.displaySafeBuy && config.isSafeBuyEnabled

                discountBadges = ProductDiscountBadges.create(
                    _offer = item.offer,
                    displayGeniusBadge = displayGeniusDiscountBadge,
                    displayGeniusExclusiveBadge = config.destination.displayGeniusExclusiveBadge
                )

                campaignBadges = ProductCampaignBadges.create(
                    _offer = item.offer,
                    isPromotedProduct = isPromoted,
                    displayOfferCampaignBadge = config.destination.displayOfferCampaignBadge,
                    displaySafeBuyBadge = productSafeBuyEnabled,
                    dsaUIModel = dsaUIModel,
                    useCampaignTimer = config.destination.displayCampaignBadgeTimer
                )
                promoBadges = ProductPromoBadges.create(item.offer)
            }

            // Strokes
            val hasStroke = if (!config.destination.forceCardStroke) {
                // Without forcing, the stroke needs both the item's flag and the destination's
                // permission; forcing draws it for every item.
                item.flags?.isShowListingCardStroke.normalize() && config.destination.displayCardStroke
            } else {
                true
            }
            // The drawable depends only on forceCardStroke, so a resource is set even when
            // hasStroke is false.
            val strokeDrawableResId = if (config.destination.forceCardStroke) {
                R.drawable.product_listing_stroke_border
            } else {
                R.drawable.product_listing_stroke_border_microsite
            }
            // deliveryEstimation starts null and is meant to be set later through the var. The
            // vendor label is kept when the destination shows vendors or the new unfair display is
            // on, but the rating is only kept when vendors are shown and the new unfair display is
            // off, so an unfair item can show a label without a rating. Campaign badges survive an
            // unfair price with only their SafeBuy flag cleared.
            return CoreProductListingData(
                images = processedImages,
                deliveryEstimation = null,
                hasStroke = hasStroke,
                availability = item.offer?.availability?.takeIf { config.destination.displayAvailability },
                buyBack = ProductListingBuyBack.create(item.offer, config.isNewBuybackEnabled)
                    ?.takeIf { config.destination.displayBuyBack },
                isFavorite = isFavorite,
                processedPrices = processedPrices,
                processedName = processedName,
                vendorLabel = if (config.destination.displayVendor || isNewUnfairProductsDisplayed) processedVendorLabel else null,
                isNewUnfairProductsDisplayed = isNewUnfairProductsDisplayed,
                vendorRating = if (config.destination.displayVendor && !isNewUnfairProductsDisplayed) processedVendorRating else null,
                productDiscountBadges = if (!isUnfairPrice && config.destination.displayDiscountBadges) discountBadges else null,
                productCampaignBadges = campaignBadges?.takeIf { config.destination.displayCampaignBadges }?.let { if (isUnfairPrice) it.copy(hasSafeBuyBadge = false) else it },
                productPromoBadges = if (!isUnfairPrice && config.destination.displayPromoBadges) promoBadges else null,
                feedback = item.feedback?.takeIf { config.destination.displayRating },
                strokeDrawableRes = strokeDrawableResId,
                displayATF = item.flags?.isAllowFavorites?.normalize() == true &&
                        (config.displayATF || (config.fashionDisplayATF && isFashionModel)),
                isSelected = false,
                hasUserAdultConsent = hasUserAdultConsent,
                walletBadge = WalletBadge.create(entity = item.offer?.walletInstallment?.badge)?.takeIf {
                    // The wallet badge is also dropped whenever the new unfair display is on.
                    config.destination.displayWalletInformation && !isNewUnfairProductsDisplayed
                },
                isVoucherRequestEnabledInListing = config.isNewVoucherRequestEnabled,
                isAdultOnly = item.offer.isAdultOnly().normalize(),
                isClickable = config.isItemClickEnabled,
            )
        }
    }
}
