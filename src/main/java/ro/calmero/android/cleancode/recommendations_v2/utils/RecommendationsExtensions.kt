/*
 * Builds RecommendationsTracker and TrackingData objects from recommendation models and reshapes
 * recommendation entities. Item trackers pass ad identifiers only when isAd is set. An entity
 * holding a categoriesCollection is split by its collectionType into one entity per entry, and
 * each copy keeps the parent's other fields. It also pushes the adult consent flag down to listing
 * items and checks a remote-config area list.
 */
package ro.calmero.android.cleancode.recommendations_v2.utils

import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity.CollectionType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

fun Recommendations.getRecommTracker(viewMore: Boolean = true): TrackingData {
    // With no refCode, one is built from trackingAlias and the one-based index, so alias "home" at
    // index 2 gives "home_3", and viewMore turns it into "more_home_3".
    val refCode = this.refCode ?: "${this.trackingAlias}_${this.index + 1}"

    return TrackingData.Builder()
        .recommendationsTracker(
            RecommendationsTracker.Builder()
                .recId(this.id)
                .provider(this.provider)
                .refCode(if (viewMore) "more_$refCode" else refCode)
                .simpleListSource(this.listSource)
                .build()
        )
        .build()
}

fun Recommendations.getRefCodeFromFirstProduct() = getRefCodeFromFirstProduct(this.products)

/**
 * The list must not be empty, because first() throws; a null refCode on the first product becomes
 * an empty string.
 */
fun getRefCodeFromFirstProduct(products: List<Product>) = products.first().refCode ?: ""

fun ProductRecommendationItem.isFlashDeals() = sourceArea == RefererProd.SourceArea.CAMPAIGN

/**
 * Ad ids go in only for ads, and the scenario id only for non-ads; the product's refCode is used
 * when it is non-null, else the item's.
 */
fun ProductRecommendationItem.basicRecommendationTracker(): RecommendationsTracker =
    RecommendationsTracker.Builder()
        .itemPosition(index)
        .linePosition(linePosition)
        .trackingAlias(trackingAlias)
        .recId(recId)
        .refCode(product?.refCode ?: refCode)
        .provider(provider)
        .aid(if (isAd) adId else null)
        .aidr(if (isAd) adIdRight else null)
        .oid(if (isAd) oid else null)
        .scenarioId(scenarioId?.takeIf { !isAd })
        .build()

// ads tracker mapping
fun ProductRecommendationItem.adsRecommendationTracker(): RecommendationsTracker {
    // Unlike basicRecommendationTracker, this passes the scenario id for ads too and records the
    // isAd flag itself.
    return RecommendationsTracker.Builder()
        .itemPosition(index)
        .linePosition(linePosition)
        .trackingAlias(trackingAlias)
        .recId(recId)
        // ref code from product model, falls back to the recommendation item ref code when empty
        .refCode(product.refCode.ifEmpty { refCode })
        .provider(provider)
        // ad id
        .aid(if (isAd) adId else null)
        // ad id right
        .aidr(if (isAd) adIdRight else null)
        // operation id
        .oid(if (isAd) oid else null)
        // scenario id
        .scenarioId(scenarioId)
        // isAd
        .isAd(isAd)
        .build()
}

/**
 * The refCode goes in as is, with no generated fallback and no more_ prefix.
 */
fun Recommendations.basicTracker(): RecommendationsTracker =
    RecommendationsTracker.Builder()
        .recId(this.id)
        .provider(this.provider)
        .refCode(this.refCode)
        .simpleListSource(this.listSource)
        .build()

fun RecommendationItemEntity.fromCategoriesCollectionToRecommendationList(): List<RecommendationItemEntity>? =
    categoriesCollection?.map {
        // Each entry becomes a copy of the parent with that entry's products, and its title, more
        // and position are taken from the entry's more.
        this.copy(
            products = it.products,
            title = it.more?.name,
            categoriesCollection = null,
            more = it.more,
            position = it.more?.position
        )
    }

fun RecommendationItemEntity.fromVendorCollectionToRecommendationList(): List<RecommendationItemEntity>? =
    categoriesCollection?.map {
        this.copy(
            products = it.products,
            title = it.collectionName,
            categoriesCollection = null
        )
    }

fun RecommendationItemEntity.fromProductCollectionToRecommendationList(): List<RecommendationItemEntity>? =
    categoriesCollection?.map {
        this.copy(
            products = it.products,
            title = it.scenarioName,
            categoriesCollection = null
        )
    }

fun RecommendationItemEntity.fromCollectionTypeToRecommendationList(): List<RecommendationItemEntity>? {
    // An unlisted type, or a null categoriesCollection, falls back to a one-item list of this
    // entity, titled by its title, else more's name, else scenarioName; an empty collection gives
    // an empty list instead.
    return when (collectionType) {
        CollectionType.CATEGORY_COLLECTION -> fromCategoriesCollectionToRecommendationList()
        CollectionType.VENDOR_COLLECTION -> fromVendorCollectionToRecommendationList()
        CollectionType.PRODUCT_COLLECTION -> fromProductCollectionToRecommendationList()
        else -> null
    } ?: listOf(this.copy(title = this.title ?: this.more?.name ?: this.scenarioName))
}

fun Recommendations.updateAdultConsent(consent: Boolean) {
    // The model flag is set first and then copied to each ProductListingModel item; other item
    // types are skipped.
    hasUserAdultConsent = consent
    processedListingItems?.forEach { item ->
        if (item is ProductListingModel) {
            item.core.hasUserAdultConsent = this.hasUserAdultConsent
        }
    }
}

/**
 * The remote config value is a JSON list of area names; the area is shown when its name is listed.
 */
fun shouldBeDisplayed(area: AddToCartRecommendationsArea, areasString: String): Boolean =
    areasString.mapToStringArray().contains(area.area)

/**
 * The JVM name keeps this extension from clashing with the top-level function, which has the same
 * parameters once compiled.
 */
@JvmName("isShownIn")
fun AddToCartRecommendationsArea.shouldBeDisplayed(areasString: String): Boolean =
    shouldBeDisplayed(this, areasString)
