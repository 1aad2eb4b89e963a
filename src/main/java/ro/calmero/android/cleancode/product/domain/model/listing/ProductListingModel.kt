/*
 * Builds a serializable listing-item model from a Product and a ProductListingConfig through the
 * companion factory, since the constructor is private. The factory first decides whether
 * add-to-cart is shown and fills placeholders in the recommendation DSA HTML. It then hands the
 * product and config to separate factories for core, add-to-cart, family, recommendation,
 * favourites and microsite data. It stores their results with the original product and the config
 * destination, and the model implements TrackableItem and several displayable-item interfaces.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product

data class ProductListingModel private constructor(
    val original: Product,
    val core: CoreProductListingData,
    val atcConfig: AddToCartConfig,
    val family: FamilyProductListingData,
    val rec: RecProductListingData,
    val fav: FavouritesProductListingData,
    val microsite: MicrositeProductListingData,
    val destination: ProductListingConfig.Destination,
    val sortId: String
) : TrackableItem(), DisplayableProductListingItem, CartDisplayableItem, DisplayableProductDetailsItem,
    Serializable {
    /**
     * Mirrors sortId, which create sets to "recommendation_grid" when the caller passes none.
     */
    override val SORT_ID: String = sortId

    companion object {
        /**
         * Defaults mean no recommendation, favourites or microsite data, not promoted, not
         * favourite, LISTING_V2 images and no adult consent; a null fav or microsite is replaced
         * by that type's own create() result.
         */
        fun create(
            item: Product,
            config: ProductListingConfig,
            isPromoted: Boolean = false,
            imageType: ProductImageType = ProductImageType.LISTING_V2,

            recInfo: ProductRecommendationItem? = null,
            recommendation: Recommendations? = null,

            fav: FavouritesProductListingData? = null,
            microsite: MicrositeProductListingData? = null,

            isFavorite: Boolean = false,
            sortId: String? = null,
            hasUserAdultConsent: Boolean = false
        ): ProductListingModel {
            val itemHasUnfairPrice = item.hasUnfairPrice()
            // The negation means add-to-cart is hidden when the inner condition holds. For an
            // unfair-price item that condition is config.isNewUnfairProductsDisplayed. Otherwise
            // it is a microsite seeDetailsLabel or displayATC being false. Example: a fair price,
            // no microsite and displayATC true give true.
            val displayAddToCart = !if (itemHasUnfairPrice) {
                config.isNewUnfairProductsDisplayed
            } else {
                (microsite?.seeDetailsLabel != null || !config.displayATC)
            }

            // Replaces %beneficiary% and %payer% in the recommendation DSA HTML with the product's
            // ad DSA values, using empty strings for missing values; without recommendation HTML
            // the result is an empty string.
            val dsaContent =
                recommendation?.itemsDSAUIModel?.htmlContent.orEmpty().replace("%beneficiary%",
                                                                               item.dsa?.adsDSA?.beneficiary.orEmpty())
                    .replace("%payer%",
                             item.dsa?.adsDSA?.payer.orEmpty())
            // Puts the filled HTML into a copy of the recommendation DSA model; this is null when
            // the recommendation or its DSA model is absent.
            val itemsDSAUIModel = recommendation?.itemsDSAUIModel?.copy(htmlContent = dsaContent)

            return ProductListingModel(
                original = item,
                core = CoreProductListingData.create(item,
                                                     config,
                                                     isPromoted,
                                                     imageType,
                                                     isFavorite,
                                                     itemsDSAUIModel,
                                                     hasUserAdultConsent,
                                                     recommendation?.isRecFashion.normalize()),
                atcConfig = AddToCartConfig.create(item, config, displayAddToCart),
                family = FamilyProductListingData.create(item, config),
                rec = RecProductListingData.create(
                    isPromoted,
                    recInfo,
                    recommendation,
                    config.isFashionRecEnabled
                ),
                fav = fav ?: FavouritesProductListingData.create(),
                microsite = microsite ?: MicrositeProductListingData.create(config),
                destination = config.destination,
                sortId = sortId ?: "recommendation_grid"
            )
        }
    }
}
