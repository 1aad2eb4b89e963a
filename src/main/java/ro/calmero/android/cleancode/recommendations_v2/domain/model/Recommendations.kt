/*
 * Models one recommendations widget: a product list plus the display, tracking and navigation
 * settings that go with it. Instances are made only through the two companion create overloads,
 * one from a RecommendationItemEntity and one from a bare product list. Each overload returns null
 * when there are no products, except that the entity overload keeps a bundle collection that has a
 * bundle product. At construction the class derives a ProductRecommendationItem per product, then
 * turns those into listing items through a ProductListingConfig, with an optional RecWidgetModel
 * placed first. Identity rests only on id, so collections treat two widgets with the same id as
 * one item whatever their products.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import androidx.annotation.StringRes
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.isFashion
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.dsa.data.asUIModel
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.data.model.AdsListingInfo
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ScreenResolution
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter
import ro.calmero.android.cleancode.recommendations.data.model.BundleRecommendationEntity
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationCharacteristicEntity
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.WidgetImageCard
import ro.calmero.android.cleancode.recommendations_v2.data.model.DisplayableRecommendationsItem
import ro.calmero.android.cleancode.recommendations_v2.presentation.widget.RecWidgetModel
import ro.calmero.android.cleancode.recommendations_v2.utils.getRefCodeFromFirstProduct
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * The constructor is private, so both companion create functions are the only entry points.
 * getWidgetId defaults to the sortId argument. oosRecommendation and hasUserAdultConsent are var,
 * but recProducts and processedListingItems read them only once, during construction. A later
 * change to hasUserAdultConsent is therefore not seen by the listing items already built.
 */
data class Recommendations private constructor(
    val id: String? = "",
    val title: String = "",
    val products: List<Product>,
    val viewType: RecommendationsViewType?,
    val more: SubCategory? = null,
    val listSource: String = "recommendations",
    val isRecommendationsFavoriteEnabled: Boolean = false,
    val provider: String? = "",
    val refCode: String? = "",
    val trackingAlias: String? = null,
    val index: Int,
    val viewMoreResId: Int? = null,
    val sortId: String = "",
    val titleResId: Int? = null,
    val favoritesPnk: List<String>? = null,
    val isAccessoriesRecommendations: Boolean = false,
    val shouldDisplayAddToCartOnArea: Boolean = false,
    val recommendationType: RecommendationType = RecommendationType.DEFAULT,
    val outOfStockImageUrl: String? = null,
    val sourceArea: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS,
    val refTracker: RefererTrackerLinks = RefererTrackerLinks.RECOMMENDATIONS,
    val flashDealsDetails: FlashDealsCounter? = null,
    val scenarioName: String? = null,
    val scenarioId: Int? = null,
    val isAd: Boolean = false,
    val adIdRight: String? = null,
    val recIdentifier: String? = null,
    val useNewStyle: Boolean = false,
    val navRef: String? = null,
    override val getWidgetId: String? = sortId,
    var oosRecommendation: Boolean = false,
    val characteristics: List<RecommendationCharacteristicEntity>? = null,
    val bundleProduct: BundleRecommendationEntity? = null,
    val dsauiModel: DSAUIModel? = null,
    val itemsDSAUIModel: DSAUIModel? = null,
    var hasUserAdultConsent: Boolean = false,
    val overrideViewMoreText: String? = null,
    val recArea: AddToCartRecommendationsArea = AddToCartRecommendationsArea.Listing,
    val adsListingInfo: AdsListingInfo? = null,
    val hasImageCard: Boolean = false,
    val widgetImageCard: WidgetImageCard? = null,
    val widgetViewMoreUrl: String? = null
) : TrackableItem(), DisplayableRecommendationsItem, DisplayableCategoriesItem {

    // Every instance reports the same sortValue of 0F. Any ordering among widgets must therefore
    // come from SORT_ID, which mirrors sortId.
    override val sortValue: Float = 0F
    override val SORT_ID = sortId

    // Each per-product value prefers the product's own recommendationFlags and falls back to the
    // widget-level value. refCode falls back further, to getRefCodeFromFirstProduct. adIdRight is
    // the aid of the next product in the list, so for products A, B, C it is B.aid for A and null
    // for C. Add to cart is shown only when the area allows it, the product is not a family, and
    // its offer may be ordered. isAddToCartDisabledByDefault follows the area flag alone.
    val recProducts: List<ProductRecommendationItem> = products.mapIndexed { i, product ->
        ProductRecommendationItem(
            product = product,
            provider = product.recommendationFlags?.provider ?: provider,
            recId = product.recommendationFlags?.recommendationId ?: id,
            refCode = product.recommendationFlags?.refCode
                ?: refCode
                ?: getRefCodeFromFirstProduct(products),
            scenarioId = product.recommendationFlags?.recommendationScenarioId
                ?: scenarioId,
            isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled,
            isFavorite = favoritesPnk?.contains(product.partNumberKey).normalize(),
            isAccessoriesRecommendation = isAccessoriesRecommendations,
            index = i,
            isAddToCartDisabledByDefault = !shouldDisplayAddToCartOnArea,
            shouldDisplayAddToCart = shouldDisplayAddToCartOnArea
                    && !product.flags.isFamily
                    && product.offer.flags?.mayBeOrdered.normalize(),
            recommendationType = recommendationType,
            outOfStockUrl = outOfStockImageUrl,
            sourceArea = sourceArea,
            refTracker = refTracker,
            isAd = isAd,
            adIdRight = products.getOrNull(i + 1)?.aid,
            adId = product.aid,
            oid = "${product.getOfferId()}",
            recIdentifier = recIdentifier,
            hasBeenBought = product.recommendationFlags?.isRecurrentPurchase.normalize(),
            hasUnfairPrice = product.hasUnfairPrice(),
            navRef = navRef,
            trackingAlias = trackingAlias
        )
    }

    // Treated as a fashion widget when at least half of the products are fashion items
    val isRecFashion = recProducts.isNotEmpty() && recProducts.count { it.product.isFashion() } * 2 >= recProducts.size

    // A getter with no backing field, so each read queries remote config again instead of using a
    // value cached at construction.
    val isUnfairPriceEnabled: Boolean
        get() = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_fair_price_enabled")

    // Built once in the initializer from recProducts and kept in a var, so callers may replace the
    // list later. toList turns the builder result into a read-only list.
    var processedListingItems: List<DisplayableProductListingItem> = buildList {

        // The config always uses the QUAD_HD width, whatever the actual screen, together with the
        // RecommendationsList destination and this widget's recArea.
        ProductListingConfig.create(
            remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
            screenWidth = ScreenResolution.QUAD_HD.width,
            destination = ProductListingConfig.Destination.RecommendationsList,
            recArea = recArea
        ).apply {

            // Inside apply, this refers to the config, so this@Recommendations is needed to pass
            // the widget itself. Every item shares the widget-level isAd as isPromoted, and items
            // keep the order of recProducts.
            addAll(recProducts.map { productRecommendation ->
                ProductListingModel.create(
                    item = productRecommendation.product,
                    config = this,
                    isPromoted = isAd,
                    recInfo = productRecommendation,
                    recommendation = this@Recommendations,
                    isFavorite = productRecommendation.isFavorite,
                    hasUserAdultConsent = hasUserAdultConsent
                )
            })
        }

        // When RecWidgetModel.create yields a model, it is inserted at position 0 ahead of the
        // products. For example, three products plus an image card give four items, with the card
        // first.
        RecWidgetModel.create(hasImageCard, widgetImageCard?.urlAndroid, widgetImageCard?.buttonText, widgetViewMoreUrl)?.let {
            // Insertion at index 0 happens after the products are added, so it shifts them all
            // down by one.
            add(0, it)
        }

    }.toList()

    // Overriding the generated data-class equals means a copy() that changes products or flags
    // still equals the original.
    override fun equals(other: Any?): Boolean {
        // Equality compares only id, and hashCode is derived from id alone, so instances with
        // the same id hash alike. Two instances with a null id are always equal to each other.
        return other is Recommendations && other.id == id
    }

    // A null id hashes to 0, which keeps hashCode consistent with equals for instances whose id is
    // null.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    // The string is written by hand from the constructor properties only. Derived values such as
    // recProducts and processedListingItems are left out, and a new constructor property appears
    // here only if added manually.
    override fun toString(): String {
        return "Recommendations(id=$id, title=$title, products=$products, viewType=$viewType," +
                " more=$more, listSource=$listSource, isRecommendationsFavoriteEnabled=$isRecommendationsFavoriteEnabled," +
                " provider=$provider, refCode=$refCode, trackingAlias=$trackingAlias, index=$index, viewMoreResId=$viewMoreResId," +
                " sortId=$sortId, titleResId=$titleResId, favoritesPnk=$favoritesPnk, isAccessoriesRecommendations=$isAccessoriesRecommendations," +
                " shouldDisplayAddToCartOnArea=$shouldDisplayAddToCartOnArea, recommendationType=$recommendationType, outOfStockImageUrl=$outOfStockImageUrl," +
                " sourceArea=$sourceArea, refTracker=$refTracker, flashDealsDetails=$flashDealsDetails, scenarioName=$scenarioName," +
                " scenarioId=$scenarioId, isAd=$isAd, adIdRight=$adIdRight, recIdentifier=$recIdentifier, useNewStyle=$useNewStyle," +
                " navRef=$navRef, getWidgetId=$getWidgetId, oosRecommendation=$oosRecommendation, characteristics=$characteristics, bundleProduct=$bundleProduct," +
                " dsauiModel=$dsauiModel, itemsDSAUIModel=$itemsDSAUIModel, hasUserAdultConsent=$hasUserAdultConsent, overrideViewMoreText=$overrideViewMoreText," +
                " recArea=$recArea, adsListingInfo=$adsListingInfo, hasImageCard=$hasImageCard, widgetImageCard=$widgetImageCard," +
                " widgetViewMoreUrl=$widgetViewMoreUrl)"
    }

    companion object {

        /**
         * Wraps a view-more URL in a SubCategory that carries only a deeplink and id -1. A null
         * URL gives null, so the more fallback chain in create moves on to its next option.
         */
        private fun categoryWithViewMoreUrl(viewMoreUrl: String?): SubCategory? {
            return viewMoreUrl?.let { url ->
                SubCategory().apply {
                    deeplink = url
                    id = -1
                }
            }
        }

        /**
         * Arguments take precedence over the matching entity fields where both exist, such as
         * title, trackingAlias and sortId. Any argument left null falls back to the entity or to a
         * generated value.
         */
        fun create(
            item: RecommendationItemEntity,
            index: Int,
            viewType: RecommendationsViewType? = null,
            sortId: String? = null,
            favoritesPnk: List<String>? = null,
            shouldDisplayAddToCartOnArea: Boolean = false,
            @StringRes titleResId: Int? = null,
            sourceArea: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS,
            refTracker: RefererTrackerLinks = RefererTrackerLinks.RECOMMENDATIONS,
            overrideMoreSubCategory: SubCategory? = null,
            @StringRes viewMoreResId: Int? = null,
            scenarioName: String? = null,
            scenarioId: Int? = null,
            trackingAlias: String? = null,
            recIdentifier: String? = null,
            title: String? = null,
            useNewStyle: Boolean = false,
            navRef: String? = null,
            bundleProduct: BundleRecommendationEntity? = null,
            hasUserAdultConsent: Boolean = false,
            recButtonOptions: RecButtonOptions? = null,
            recArea: AddToCartRecommendationsArea = AddToCartRecommendationsArea.Listing,
            isRecommendationsFavoriteEnabled: Boolean = false
        ): Recommendations? {
            // Inside with(item), names that are also parameters of create, such as title,
            // trackingAlias, sortId, viewType, scenarioName and bundleProduct, resolve to the
            // parameters. That is why the entity's own title and trackingAlias are reached through
            // this.
            val recommendations = with(item) {
                // When the entity has an image card, the title is blanked and more, titleResId,
                // viewMoreResId and overrideViewMoreText are all dropped. Otherwise more is the
                // first non-null of: the override, the entity's more, its viewMoreUrl, then the
                // button URL. The Compare check uses only the sortId argument, so a generated
                // fallback id never selects Compare. With a null sortId and index 0, both sortId
                // and getWidgetId become recommendation_1.
                Recommendations(
                    id = id,
                    title = if (hasImageCard) "" else title ?: this.title.orEmpty(),
                    products = products.orEmpty(),
                    more = if(!hasImageCard) (overrideMoreSubCategory ?: more ?: categoryWithViewMoreUrl(viewMoreUrl) ?: categoryWithViewMoreUrl(recButtonOptions?.buttonUrl)) else null,
                    viewType = if (isCompareViewType(sortId)) RecommendationsViewType.Compare else viewType ?: RecommendationsViewType.NewList,
                    provider = provider,
                    refCode = refCode,
                    trackingAlias = trackingAlias ?: this.trackingAlias,
                    index = index,
                    sourceArea = sourceArea,
                    refTracker = refTracker,
                    sortId = sortId ?: getSortIdForIndex(index),
                    titleResId = if(!hasImageCard) titleResId else null,
                    viewMoreResId = if(!hasImageCard) viewMoreResId else null,
                    favoritesPnk = favoritesPnk,
                    shouldDisplayAddToCartOnArea = shouldDisplayAddToCartOnArea,
                    scenarioName = scenarioName,
                    scenarioId = scenarioId,
                    flashDealsDetails = flashDealsCounter,
                    isAd = isAd,
                    recIdentifier = recIdentifier,
                    useNewStyle = useNewStyle,
                    navRef = navRef,
                    getWidgetId = sortId ?: getSortIdForIndex(index),
                    characteristics = characteristics?.filterNotNull(),
                    itemsDSAUIModel = dsa?.itemDSA?.asUIModel(),
                    dsauiModel = dsa?.widgetDSA?.asUIModel(),
                    hasUserAdultConsent = hasUserAdultConsent,
                    overrideViewMoreText = if(!hasImageCard) recButtonOptions?.buttonText else null,
                    recArea = recArea,
                    bundleProduct = bundleProduct,
                    adsListingInfo = adsListingInfo,
                    hasImageCard = hasImageCard,
                    widgetImageCard = widgetImageCard,
                    widgetViewMoreUrl = viewMoreUrl,
                    isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled
                )
            }

            // bundleProduct here is the create parameter, not an entity field. An empty product
            // list survives only for a BUNDLE_COLLECTION that was given a bundle product. With
            // empty products, a bundle, and any other collection type, the result is null.
            return recommendations.takeIf {
                it.products.isNotEmpty()
                        || (bundleProduct != null
                        && item.collectionType == RecommendationItemEntity.CollectionType.BUNDLE_COLLECTION)
            }
        }

        /**
         * The prefix test ignores case because the second argument to startsWith is true.
         */
        private fun isCompareViewType(sortId: String?): Boolean {
            return sortId?.startsWith("recommendation_compare", true).normalize()
        }

        /**
         * id keeps its constructor default here, so any two instances made by this overload
         * compare equal and share a hash code. provider, refCode and favoritesPnk also stay at
         * their defaults. Per-product provider and refCode therefore come from each product's
         * recommendationFlags or from the first-product fallback.
         */
        fun create(
            products: List<Product>?,
            isRecommendationsFavoriteEnabled: Boolean = false,
            viewType: RecommendationsViewType? = null,
            sortId: String? = null,
            shouldDisplayAddToCartOnArea: Boolean = false,
            outOfStockImageUrl: String? = null,
            recommendationType: RecommendationType = RecommendationType.DEFAULT,
            trackingAlias: String? = null,
            @StringRes titleResId: Int? = null,
            @StringRes viewMoreResId: Int? = null,
            overrideMoreSubCategory: SubCategory? = null,
            sourceArea: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS,
            refTracker: RefererTrackerLinks = RefererTrackerLinks.RECOMMENDATIONS
        ): Recommendations? {
            // A null list returns at once. An empty list still builds a full instance, including
            // its listing items, and is discarded by takeIf below.
            products ?: return null

            // The same value feeds both sortId and getWidgetId, so they always match for this
            // overload.
            val sortIdValue = sortId ?: getSortIdForIndex(0)

            return Recommendations(
                index = 0,
                products = products,
                isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled,
                viewType = viewType ?: RecommendationsViewType.NewList,
                sortId = sortIdValue,
                titleResId = titleResId,
                shouldDisplayAddToCartOnArea = shouldDisplayAddToCartOnArea,
                viewMoreResId = viewMoreResId,
                sourceArea = sourceArea,
                trackingAlias = trackingAlias,
                refTracker = refTracker,
                more = overrideMoreSubCategory,
                outOfStockImageUrl = outOfStockImageUrl,
                recommendationType = recommendationType,
                getWidgetId = sortIdValue
            ).takeIf { it.products.isNotEmpty() }
        }

        /**
         * Turns a zero-based index into a one-based suffix, so index 2 gives recommendation_3.
         */
        private fun getSortIdForIndex(index: Int): String {
            return "recommendation_${index + 1}"
        }
    }
}
