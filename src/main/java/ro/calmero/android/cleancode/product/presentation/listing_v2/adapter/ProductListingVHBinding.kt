/*
 * Collects the child views of one product listing item into a single holder, looking each up by
 * resource id when bind runs so later code reads them as plain properties instead of searching the
 * view tree again. Every property is nullable because findViewById returns null when its id is not
 * found under the given view. A layout missing some of these ids therefore still binds without
 * failing, and callers must guard each access. bind needs an already inflated view, and calling it
 * once and keeping the result avoids repeating the lookups.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewMetroLabel
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.GeniusAndDiscountBadgesView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductAvailabilityView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductBuyBackView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingCampaignBadgesView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsAvailableView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyColorSprites
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingPromoBadgesView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVendorView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherCampaignView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView
import ro.calmero.android.cleancode.ui.ListingAddToCartView
import ro.calmero.android.cleancode.ui.ListingAddToFavoriteView
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Fields are set only at construction and hold read-only references. The holder does not watch the
 * hierarchy, so views added or replaced after bind are not reflected until bind is called again.
 */
class ProductListingVHBinding(
    val parent: ViewGroup?,
    val strokeView: View?,
    val imageGallery: ProductListingImageGalleryView?,
    val ivOutOfStock: AppCompatImageView?,
    val galleryScrollIndicator: ScrollingPagerIndicator?,
    val tvMetroMultiplier: ViewMetroLabel?,
    val favoritesView: ListingAddToFavoriteView?,
    val discountBadgesView: GeniusAndDiscountBadgesView?,
    val campaignBadgesView: ProductListingCampaignBadgesView?,
    val tvName: AppCompatTextView?,
    val familyCharacteristicsView: ProductListingFamilyCharacteristicsView?,
    val familyCharacteristicsAvailableView: ProductListingFamilyCharacteristicsAvailableView?,
    val familyColorSprites: ProductListingFamilyColorSprites?,
    val ratingsView: ProductRatingsView?,
    val availabilityView: ProductAvailabilityView?,
    val vendorView: ProductListingVendorView?,
    val promoBadgesView: ProductListingPromoBadgesView?,
    val pricesView: ProductPricesView?,
    val viewProductAddToCart: ListingAddToCartView?,
    val ivContextualMenu: AppCompatImageView?,
    val tvHeader: AppCompatTextView?,
    val btnSeeDetails: AppCompatTextView?,
    val buyBackView: ProductBuyBackView?,
    val tvDeliveryEstimation: AppCompatTextView?,
    val tvWalletInstallments: AppCompatTextView?,
    val voucherCampaignView: ProductListingVoucherCampaignView?,
    val ivWalletInstallments: AppCompatImageView?,
    val consentAdultView: ViewConsentAdult?,
) {
    /**
     * The property named parent is whichever view carries R.id.parent within the passed view's
     * subtree, the passed view included. It is not the passed view's own parent in the hierarchy.
     */
    companion object {
        /**
         * Each lookup walks the subtree of view and returns the first match, so duplicate ids
         * within one item resolve to a single view. Several property names differ from their ids:
         * galleryScrollIndicator reads R.id.scrollingIndicator, voucherCampaignView reads
         * R.id.voucherView, familyColorSprites reads R.id.familyColorSpritesView and
         * consentAdultView reads R.id.viewConsentAdult. A layout id rename must be matched here,
         * not by searching for the property name.
         */
        fun bind(view: View) = ProductListingVHBinding(
            parent = view.findViewById(R.id.parent),
            strokeView = view.findViewById(R.id.strokeView),
            imageGallery = view.findViewById(R.id.imageGallery),
            ivOutOfStock = view.findViewById(R.id.ivOutOfStock),
            galleryScrollIndicator = view.findViewById(R.id.scrollingIndicator),
            tvMetroMultiplier = view.findViewById(R.id.tvMetroMultiplier),
            favoritesView = view.findViewById(R.id.favoritesView),
            discountBadgesView = view.findViewById(R.id.discountBadgesView),
            campaignBadgesView = view.findViewById(R.id.campaignBadgesView),
            tvName = view.findViewById(R.id.tvName),
            familyCharacteristicsView = view.findViewById(R.id.familyCharacteristicsView),
            familyCharacteristicsAvailableView = view.findViewById(R.id.familyCharacteristicsAvailableView),
            familyColorSprites = view.findViewById(R.id.familyColorSpritesView),
            ratingsView = view.findViewById(R.id.ratingsView),
            availabilityView = view.findViewById(R.id.availabilityView),
            vendorView = view.findViewById(R.id.vendorView),
            promoBadgesView = view.findViewById(R.id.promoBadgesView),
            pricesView = view.findViewById(R.id.pricesView),
            viewProductAddToCart = view.findViewById(R.id.viewProductAddToCart),
            ivContextualMenu = view.findViewById(R.id.ivContextualMenu),
            tvHeader = view.findViewById(R.id.tvHeader),
            btnSeeDetails = view.findViewById(R.id.btnSeeDetails),
            buyBackView = view.findViewById(R.id.buyBackView),
            tvDeliveryEstimation = view.findViewById(R.id.tvDeliveryEstimation),
            tvWalletInstallments = view.findViewById(R.id.tvWalletInstallments),
            voucherCampaignView = view.findViewById(R.id.voucherView),
            ivWalletInstallments = view.findViewById(R.id.ivWalletInstallments),
            consentAdultView = view.findViewById(R.id.viewConsentAdult)
        )
    }
}
