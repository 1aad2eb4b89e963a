/*
 * Builds a per-screen settings object for product listing cards by combining a fixed Destination
 * profile with feature flags and area lists read from RemoteConfigAdapter. Callers obtain an
 * instance only through create, which reads every remote value once and passes the results to the
 * private constructor, so the object reflects remote config at creation time. Some flags are
 * reduced by the destination before storage (unfair prices, vouchers, item clicks, genius badge),
 * and a few derived properties and shouldDisplayGeniusBadge combine stored flags with destination
 * settings at read time.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.util

import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode.product.domain.model.listing.ProcessedProductPrices
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.vendor.presentation.model.VendorRatingArea

/**
 * The constructor is private, so every instance comes from create; all properties are read-only,
 * and remote values do not change after construction.
 */
class ProductListingConfig private constructor(
    // Screen
    val destination: Destination,
    val screenWidth: Int,
    // Price
    val isPriceTooltipListingEnabled: Boolean,
    // BF layout
    val isBfLayoutEnabled: Boolean,
    // Offers count
    val isOfferCountVisible: Boolean,
    // Vendor rating
    val isVendorRatingEnabled: Boolean,
    // Badges
    val badges: Set<String>,
    val familyColorSprites: List<String>,
    // ATC Recommendations
    val isATCRecEnabled: Boolean,
    val isATCRecEnabledV2: Boolean,
    val isATCInAccessoriesRecEnabled: Boolean,
    val badgesTestMode: Boolean,
    val isOutOfStockRecEnabled: Boolean,
    val isSafeBuyEnabled: Boolean,
    val isLabelCampaignNavigationEnabled: Boolean,
    val isGeniusBadgeVisible: Boolean,
    val isNewUnfairProductsDisplayed: Boolean,
    val isNewVoucherRequestEnabled: Boolean,
    val isNewBuybackEnabled: Boolean,
    val isItemClickEnabled: Boolean,
    val isFashionRecEnabled: Boolean,
    val isGeniusRecFashionEnabled: Boolean,
    val isATFRecEnabled: Boolean,
    val isEuroPriceEnabled: Boolean
) {

    /**
     * True only when the wishlist-recommendation area list contains the area passed to create and
     * the fashion recommendations flag is on.
     */
    val fashionDisplayATF = isATFRecEnabled && isFashionRecEnabled
    /**
     * Decided by the destination alone, without isATFRecEnabled. RecommendationsList is the only
     * entry with checkForRemoteATFVisibility set, so it is the only case where a destination with
     * displayATF true still gets false here.
     */
    val displayATF = destination.displayATF && !destination.checkForRemoteATFVisibility
    /**
     * RecommendationsList is the only entry with checkForRemoteATCVisibility set, so every other
     * destination gets true. For RecommendationsList the result follows isATCRecEnabledV2, which
     * comes from the is_add_to_cart_rec_enabled flag.
     */
    val displayATC = !destination.checkForRemoteATCVisibility || isATCRecEnabledV2

    /**
     * The extra gate applies only to fashion products shown in a recommendation-type destination
     * while fashion recommendations are on. Example: RecommendationsList (isRecType true,
     * displayGeniusBadge true) with is_genius_rec_fashion_enabled false gives false for a fashion
     * product and true for a non-fashion one. Everywhere else the result is isGeniusBadgeVisible,
     * which create copies from destination.displayGeniusBadge.
     */
    fun shouldDisplayGeniusBadge(isProductFashionType: Boolean): Boolean {
        return if (isProductFashionType && destination.isRecType && isFashionRecEnabled) {
            isGeniusBadgeVisible && isGeniusRecFashionEnabled
        } else {
            isGeniusBadgeVisible
        }
    }

    /**
     * A fixed display profile for each screen that shows product cards. The constructor defaults
     * describe a plain listing, and each entry overrides only the parameters it names. Some
     * entries pass a value equal to the default, which has the same effect as omitting it. Several
     * flags here, such as the checkFor and shouldCheck ones, do not decide anything alone: create
     * or the derived properties combine them with remote config.
     */
    enum class Destination(
        val displayATF: Boolean = true,
        val displayContextualMenu: Boolean = false,
        val displayOfferCampaignBadge: Boolean = true,
        val displayGeniusBadge: Boolean = true,
        val displayCustomCards: Boolean = false,
        val displaySafeBuy: Boolean = false,
        val useOfferImages: Boolean = false,
        val displayAvailability: Boolean = true,
        val displayVendor: Boolean = true,
        val displayBuyBack: Boolean = false,
        val priceConfig: ProcessedProductPrices.PriceDisplayConfig = ProcessedProductPrices.PriceDisplayConfig.LISTING,
        val displayCardStroke: Boolean = false,
        val forceCardStroke: Boolean = false,
        val checkForRemoteATFVisibility: Boolean = false,
        val checkForRemoteATCVisibility: Boolean = false,
        val displayProductFamily: Boolean = true,
        val displayFamilyColorSprites: Boolean = true,
        val displayDiscountBadges: Boolean = true,
        val displayCampaignBadges: Boolean = true,
        val displayPromoBadges: Boolean = true,
        val displayRating: Boolean = true,
        val shouldCheckIsNewUnfairPriceDisplayed: Boolean = true,
        val displayWalletInformation: Boolean = false,
        val shouldCheckVouchersInListingEnabled: Boolean = false,
        val displayCampaignBadgeTimer: Boolean = false,
        val shouldCheckItemClickEnabled: Boolean = false,
        val maxNumberOfImages: Int = Int.MAX_VALUE,
        val isRecType: Boolean = false,
        val displayGeniusExclusiveBadge: Boolean = true
    ) {
        // Uses every default. create falls back to this entry when the caller passes no
        // destination.
        Default(),
        Listing(
            displayWalletInformation = true,
            shouldCheckVouchersInListingEnabled = true,
            displayCampaignBadgeTimer = true
        ),
        Microsite(
            displayATF = false,
            displayOfferCampaignBadge = true,
            displayCustomCards = true,
            displayCardStroke = true,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true
        ),
        Favorites(
            displayATF = false,
            displayContextualMenu = true,
            displayOfferCampaignBadge = true,
            displayCustomCards = false,
            displayWalletInformation = true,
            shouldCheckVouchersInListingEnabled = true,
            displayCampaignBadgeTimer = true
        ),
        TGT(
            displayATF = true,
            shouldCheckIsNewUnfairPriceDisplayed = false
        ),
        History(
            displayATF = false,
            displayContextualMenu = true,
            displayOfferCampaignBadge = true,
            displayCustomCards = false,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true
        ),
        BuyAgain(
            displayATF = false,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true
        ),
        OtherOffers(
            displayATF = false,
            displaySafeBuy = true,
            displayBuyBack = true,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.OTHER_OFFERS,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true,
            shouldCheckVouchersInListingEnabled = true,
            shouldCheckItemClickEnabled = true
        ),
        CheapestFastestOffers(
            displayATF = false,
            displaySafeBuy = false,
            displayBuyBack = false,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.OTHER_OFFERS,
            displayDiscountBadges = true,
            displayCampaignBadges = false,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            shouldCheckItemClickEnabled = true
        ),
        ResealedOffers(
            displayATF = false,
            displayGeniusBadge = false,
            displaySafeBuy = false,
            useOfferImages = true,
            displayAvailability = false,
            displayVendor = false,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.RESEALED_OFFER,
            shouldCheckIsNewUnfairPriceDisplayed = false
        ),
        Accessories(
            displayATF = false,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true
        ),
        CompareFull(
            displayATF = false,
            displayCustomCards = false,
            displayAvailability = false,
            displayVendor = false,
            shouldCheckIsNewUnfairPriceDisplayed = false
        ),
        CompareCompact(
            displayOfferCampaignBadge = false,
            displayGeniusBadge = false,
            displayCustomCards = false,
            displayAvailability = false,
            displayVendor = false,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.COMPARE,
            displayProductFamily = false,
            displayFamilyColorSprites = false,
            displayDiscountBadges = false,
            displayCampaignBadges = false,
            displayPromoBadges = false,
            displayRating = false,
            shouldCheckIsNewUnfairPriceDisplayed = false
        ),
        RecommendationsList(
            displayAvailability = false,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.RECOMMENDATIONS,
            displayCardStroke = false,
            forceCardStroke = true,
            checkForRemoteATFVisibility = true,
            checkForRemoteATCVisibility = true,
            displayProductFamily = false,
            shouldCheckIsNewUnfairPriceDisplayed = false,
            displayWalletInformation = true,
            isRecType = true,
            displayGeniusExclusiveBadge = false
        ),
        BuySeparatelyList(
            displayATF = false,
            displayOfferCampaignBadge = false,
            displayGeniusBadge = false,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.BUY_SEPARATELY,
            displayProductFamily = false,
            displayFamilyColorSprites = false,
            displayDiscountBadges = false,
            displayCampaignBadges = false,
            maxNumberOfImages = 1
        ),
        ResealedOfferWidget(
            displayATF = false,
            displayGeniusBadge = false,
            displaySafeBuy = false,
            useOfferImages = true,
            displayAvailability = false,
            displayVendor = false,
            displayBuyBack = true,
            priceConfig = ProcessedProductPrices.PriceDisplayConfig.RESEALED_OFFER,
            displayRating = false,
            shouldCheckIsNewUnfairPriceDisplayed = false
        )
    }

    /**
     * Holds the only way to build an instance, plus the helpers that combine a destination flag
     * with a remote key.
     */
    companion object {
        /**
         * Reads remote config on every call, so two configs built at different times can differ if
         * remote values change in between. recArea selects the entry checked in both the
         * add-to-cart and the add-to-wishlist area lists. vendorRatingArea selects the entry
         * checked in the seller rating list. Boolean keys are read directly. List keys are fetched
         * as strings, turned into string arrays with mapToStringArray and matched against the area
         * with containsIgnoreCase.
         */
        fun create(
            remoteConfigAdapter: RemoteConfigAdapter,
            screenWidth: Int,
            destination: Destination = Destination.Default,
            recArea: AddToCartRecommendationsArea = AddToCartRecommendationsArea.Listing,
            vendorRatingArea: VendorRatingArea = VendorRatingArea.Other
        ): ProductListingConfig {
            // badges becomes a Set, so duplicate names in display_badges collapse into one entry.
            // familyColorSprites stays a List and keeps its order and any duplicates.
            // isNewUnfairProductsDisplayed needs both the remote flag and
            // destination.shouldCheckIsNewUnfairPriceDisplayed. For example, Microsite always gets
            // false here, whatever the remote value.
            return ProductListingConfig(
                destination = destination,
                screenWidth = screenWidth,
                // Price
                isPriceTooltipListingEnabled = remoteConfigAdapter.getBoolean("is_price_tooltip_listing_enabled"),
                // BF layout
                isBfLayoutEnabled = remoteConfigAdapter.getBoolean("is_add_to_cart_bf_layout_enabled"),
                // Offers count
                isOfferCountVisible = remoteConfigAdapter.getBoolean("is_offers_count_visible"),
                // Vendor rating
                isVendorRatingEnabled = remoteConfigAdapter.getString("seller_rating_enabled_areas").mapToStringArray().containsIgnoreCase(
                    vendorRatingArea.area
                ),
                // Badges
                badges = remoteConfigAdapter.getString("display_badges").mapToStringArray().toSet(),
                familyColorSprites = remoteConfigAdapter.getString("new_fashion_listing_color_options").mapToStringArray(),
                // ATC Rec
                isATCRecEnabled = remoteConfigAdapter.getString("add_to_cart_recommendations_widget_areas").mapToStringArray().containsIgnoreCase(
                    recArea.area
                ),
                isATCRecEnabledV2 = remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled"),
                isATCInAccessoriesRecEnabled = remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled"),
                badgesTestMode = remoteConfigAdapter.getBoolean("listing_badges_test_mode"),
                isOutOfStockRecEnabled = remoteConfigAdapter.getBoolean("is_microsite_out_of_stock_recommendations_enabled"),
                isSafeBuyEnabled = remoteConfigAdapter.getBoolean("is_safe_buy_widget_enabled"),
                isLabelCampaignNavigationEnabled = remoteConfigAdapter.getBoolean("is_label_campaign_navigation_enabled"),
                isGeniusBadgeVisible = destination.displayGeniusBadge,
                isNewUnfairProductsDisplayed = remoteConfigAdapter.getBoolean("is_new_unfair_products_displayed") && destination.shouldCheckIsNewUnfairPriceDisplayed,
                isNewVoucherRequestEnabled = shouldCheckVouchersInListingEnabled(destination, remoteConfigAdapter),
                isNewBuybackEnabled = remoteConfigAdapter.getBoolean("is_buyback_redesign_enabled"),
                isItemClickEnabled = isItemClickEnabled(destination, remoteConfigAdapter),
                isFashionRecEnabled = remoteConfigAdapter.getBoolean("is_fashion_recommendations_enabled"),
                isGeniusRecFashionEnabled = remoteConfigAdapter.getBoolean("is_genius_rec_fashion_enabled"),
                isATFRecEnabled = remoteConfigAdapter.getString("add_to_wishlist_rec_areas").mapToStringArray().containsIgnoreCase(
                    recArea.area
                ),
                isEuroPriceEnabled = remoteConfigAdapter.getBoolean("is_euro_price_displayed")
            )
        }

        /**
         * Gives the voucher flag only to destinations that opt in: Listing, Favorites and
         * OtherOffers. For those entries the result follows is_voucher_listings_enabled.
         */
        private fun shouldCheckVouchersInListingEnabled(
            destination: Destination,
            remoteConfigAdapter: RemoteConfigAdapter
        ): Boolean {
            // The remote key is read only when the destination opts in. Opted-out destinations get
            // false without reading it.
            return if (destination.shouldCheckVouchersInListingEnabled) {
                remoteConfigAdapter.getBoolean("is_voucher_listings_enabled")
            } else {
                false
            }
        }

        /**
         * Unlike the voucher helper, this defaults to enabled. Only OtherOffers and
         * CheapestFastestOffers set shouldCheckItemClickEnabled, and for those two the result
         * follows is_other_offers_click_enabled.
         */
        private fun isItemClickEnabled(
            destination: Destination,
            remoteConfigAdapter: RemoteConfigAdapter
        ): Boolean {
            // The remote key is read only for destinations that opt in.
            return if (destination.shouldCheckItemClickEnabled) {
                remoteConfigAdapter.getBoolean("is_other_offers_click_enabled")
            } else {
                // Item clicks stay enabled on every destination that does not ask for the remote
                // check.
                true
            }
        }
    }
}
