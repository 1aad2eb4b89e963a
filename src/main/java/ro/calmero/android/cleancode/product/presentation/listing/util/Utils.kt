/*
 * Builds cart reference strings, view models and request parameters for the product listing and
 * details screens. The add-to-cart overloads chain: the one taking a default ref decides whether
 * to keep it, the other picks a ref by product type, and type 0 delegates to
 * createExtraServicesRef. The get…From mappers copy offer, product and loyalty data into view
 * models, and the list-returning ones give an empty list when the source collection is null.
 * Listing ads take two steps in order: getMockAdsItems placeholders are inserted with
 * addItemsToDefinedPositions, then replaceMockedItemsWithRealItems swaps them for loaded items.
 * Category request parameters come from the breadth-first search in filterRuptureItemsByType.
 */
package ro.calmero.android.cleancode.product.presentation.listing.util

import java.util.LinkedList
import java.util.Queue

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType
import ro.calmero.android.cleancode._common.extensions.isAdultOnly
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.normalizedUrl
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.domain.model.CampaignModel
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBenefits
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCampaign
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductPromo
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferBanner
import ro.calmero.android.holders.OfferLoyalty
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductLabel
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.responses.ListingResponse

/**
 * Example: screen "list", item "A1", ids [5, 2] gives "ew_list_A1_2_5"; an empty array gives
 * "ew_list_A1".
 */
fun createExtraServicesRef(
    screenName: String, itemId: String, selectedExtraServiceItemIds: IntArray
): String {
    // An empty array becomes null so no suffix is added, since joinToString with a "_" prefix
    // would still give "_" for no elements.
    val selected = if (selectedExtraServiceItemIds.isNotEmpty()) selectedExtraServiceItemIds else null

    val selectedString = selected?.run {
        // Sorts the caller's array in place, so the ref does not depend on the order in which
        // services were picked.
        sort()
        joinToString("_", "_")
    }.orEmpty()

    return "ew_${screenName}_$itemId$selectedString"
}

/**
 * Same "ew_" format with a single value, e.g. "list", "A1", 3 gives "ew_list_A1_3".
 */
fun createWarrantyRef(
    screenName: String, itemId: String, selectedWarrantyValue: Int
): String = "ew_${screenName}_${itemId}_$selectedWarrantyValue"


/**
 * Type 0 needs a service id array (null gives null), types 1 and 2 give fixed refs, and any other
 * type gives null.
 */
fun createAddToCartRef(
    screenName: String, itemId: String, selectedExtraServiceItemIdList: IntArray? = null, productType: Int
): String? = when (productType) {
    0 -> selectedExtraServiceItemIdList?.run {
        createExtraServicesRef(screenName, itemId, this)
    }
    1 -> "bundle_first"
    2 -> "bundle"
    else -> null
}

fun createAddToCartRef(
    defaultRef: String? = null,
    screenName: String,
    itemId: String,
    selectedExtraServiceItemIdList: IntArray? = null,
    productType: Int
): String? {
    // A default starting with "pac" in any letter case is returned unchanged; otherwise the ref
    // built from the product type wins, e.g. default "home" with type 1 gives "bundle_first", and
    // the default is used only when that built ref is null or empty.
    return if (defaultRef?.startsWith("pac", ignoreCase = true).normalize().not()) {
        createAddToCartRef(screenName, itemId, selectedExtraServiceItemIdList, productType)
            ?.takeIf {
                it.isNotEmpty().normalize()
            } ?: defaultRef
    } else {
        defaultRef
    }
}

fun getLoyaltyBenefitModelFrom(loyalty: OfferLoyalty): ViewProductBenefits.BenefitLoyaltyModel {
    return ViewProductBenefits.BenefitLoyaltyModel(
        iconUrl = loyalty.iconUrl?.url,
        points = loyalty.discountBau + loyalty.discountCmp,
        detailsUrl = loyalty.webUrl?.formattedUrl
    )
}

fun getPromoModelFrom(loyalty: OfferLoyalty): ViewProductPromo.PromoCampaignModel {
    // Unlike the benefit model, the two point kinds stay separate here.
    return ViewProductPromo.PromoCampaignModel(
        loyaltyCmpPoints = loyalty.discountCmp,
        loyaltyBauPoints = loyalty.discountBau,
        deeplink = loyalty.webUrl?.formattedUrl
    )
}

fun getCampaignModelBFOutOfStockFrom(productOffer: Offer): CampaignModel? {
    // Uses only the first banner with this type; no banners or no match gives null, and the
    // currency always comes from the offer price.
    return productOffer.banners?.firstOrNull { it.type == "bf_out_of_stock" }?.let {
        CampaignModel(
            type = it.type,
            description = it.description,
            availability = it.availability,
            deeplink = it.deepLink,
            price = it.price,
            currency = productOffer.price?.currency
        )
    }
}

/**
 * One campaign model per offer banner, leaving out the out-of-stock banner; an offer without
 * banners gives an empty list.
 */
fun getCampaignsModelsWithoutOutOfStockListFrom(productOffer: Offer): List<ViewProductCampaign.CampaignModel> {
    return productOffer.banners?.filter { it.type != OfferBanner.TYPE_BF_OUT_OF_STOCK }?.map {
        ViewProductCampaign.CampaignModel(
            type = it.type,
            description = it.description,
            availability = it.availability,
            deeplink = it.deepLink,
            price = it.price,
            currency = productOffer.price?.currency
        )
    } ?: emptyList()
}

fun getDescriptionModelFrom(product: Product): ViewProductDescription.DescriptionModel {
    return ViewProductDescription.DescriptionModel(
        plainText = product.description?.plain
    )
}

fun getCharacteristicsModelFrom(product: Product): ViewProductCharacteristics.CharacteristicsModel {
    // Only the first visible group with any characteristics is used; null names or values become
    // empty, pairs with an empty name or value are dropped, and at most 4 remain, e.g. 6 items
    // with one empty value give the first 4 of the other 5.
    return ViewProductCharacteristics.CharacteristicsModel(
        characteristics = product.characteristics?.visibleCharacteristics
            ?.firstOrNull { !it.characteristics.isNullOrEmpty() }
            ?.characteristics?.map {
                ViewProductCharacteristics.CharacteristicItemModel(
                    it.name ?: "", it.value?.getFormattedLabel() ?: ""
                )
            }
            ?.filter { it.name.isNotEmpty() && it.value.isNotEmpty() }
            ?.take(4)?.toList() ?: emptyList()
    )
}

fun getInfoBenefitModelsFrom(productLabels: List<ProductLabel>?): List<ViewProductBenefits.BenefitInfoModel> {
    // One info model per label, keeping the label order.
    return productLabels?.map {
        ViewProductBenefits.BenefitInfoModel(
            iconUrl = it.iconUrl?.url,
            description = it.name,
            url = it.url?.formattedUrl
        )
    } ?: emptyList()
}

fun getGiftPackModelsListFrom(offer: Offer, hasUserAdultConsent: Boolean): List<GiftPackModel> {
    // Packs with a null or empty item list are skipped; missing ids, names and image URLs become
    // empty strings.
    return offer.gifts?.mapNotNull {
        val gifts = it.items
        if (gifts.isNullOrEmpty()) {
            return@mapNotNull null
        }
        GiftPackModel(it.packageConfig ?: "", gifts.map {
            GiftItemModel(
                it.partNumberKey ?: "",
                it.name ?: "",
                it.image?.getImageUrl() ?: "",
                it.price,
                it.recycleWarranty,
                offer.isAdultOnly() && !hasUserAdultConsent
            )
        })
    }?.toList() ?: emptyList()
}

fun getActiveFiltersNumber(filters: List<Filter>): Int {
    // Counts filters with at least one selected item other than "all-products", so a filter whose
    // only selection is "all-products" adds nothing.
    return filters.count {
        it.items?.any { filterItem ->
            filterItem.isSelected && filterItem.id != "all-products"
        } == true
    }
}

fun getProductNumber(listingData: ListingResponse.ListingData): Int {
    // Gives 0 when the pagination or its item count is missing.
    return listingData.pagination?.itemsCount ?: 0
}

/**
 * A category shown in a non-default (fashion) display type enforces the grid view type, which the
 * listing draws with the fashion layout; any other category enforces none.
 */
fun getEnforcedViewTypeForCategory(category: SubCategory): ListingProductGroupViewType? =
    if (category.displayType != null && category.displayType != ProductViewType.default.toString()) ListingProductGroupViewType.GRID else null

/**
 * Drops from each listed product's family the colour sprite indexes that have no matching entry in
 * the configured colour options.
 */
fun preprocessFamilyColorSprites(response: ListingResponse, colorSpriteOptions: List<String>) {
    // Changes the response in place; e.g. with 3 options, sprites [0, null, 5, 2] become [0, 2],
    // negative indexes are dropped too, and a null sprite list stays null.
    response.data?.items?.forEach { product ->
        product.family?.let { family ->
            family.colorSprites = family.colorSprites?.filter { sprite -> sprite != null && colorSpriteOptions.getOrNull(sprite) != null }
        }
    }
}

/**
 * Falls back to the original URL when there is no resized image or its normalized URL is null.
 */
fun ImageGallery.getImageUrl(): String? = resizedImages?.firstOrNull()?.normalizedUrl ?: original

/**
 * Gives size placeholders, each built for the Product class; a size of 0 or less gives an empty
 * list.
 */
fun getMockAdsItems(size: Int): List<MockItem> {
    val mockItems = mutableListOf<MockItem>()
    for (i in 0 until size) {
        mockItems.add(MockItem(Product::class.java))
    }
    return mockItems
}

fun <T> addItemsToDefinedPositions(source: List<T>, items: List<T>, positions: List<Int>, offset: Int = 0): List<T> {
    // Works on a copy, so the source list is left as it is.
    val result = source.toMutableList()
    val maxPositions = positions.size
    // Items beyond the number of positions are ignored; each position refers to the list as it has
    // grown so far, e.g. source [a, b, c], items [x, y], positions [1, 3] give [a, x, b, y, c].
    items.take(maxPositions).forEachIndexed { index, t ->
        val position = try {
            positions[index] + offset
        } catch (e: Exception) {
            result.size
        }
        // A position out of range, negative or past the end, falls back to appending the item.
        try {
            result.add(position, t)
        } catch (e: Exception) {
            result.add(t)
            e.printStackTrace()
        }
    }
    return result
}

fun replaceMockedItemsWithRealItems(
    source: List<DisplayableProductListingItem>, items: List<DisplayableProductListingItem>?
): List<DisplayableProductListingItem> {
    val result = mutableListOf<DisplayableProductListingItem>()
    // Starts at -1 so the first placeholder reads item 0.
    var adCounter = -1
    // Non-placeholder items are kept, each placeholder takes the next loaded item, and
    // placeholders with none left are dropped, e.g. [p1, M, p2, M] with [ad1] gives [p1, ad1, p2].
    source.forEach {
        val item = if (it is MockItem) {
            adCounter++
            items?.getOrNull(adCounter)
        } else it
        item?.let {
            result.add(it)
        }
    }
    return result
}

fun Collection<RuptureItem>?.mapToRecRequestValues(): Map<String, String> {
    return linkedMapOf<String, String>().apply {
        // Collects "category" items from any depth of the tree and drops id 0; a null receiver
        // gives an empty map.
        val categories = filterRuptureItemsByType(this@mapToRecRequestValues?.toList(), "category")
            .filterNot { it.id == 0 }
        // Prefer the selected categories; fall back to all of them when none is selected
        val selected = categories.filter { it.isSelected }
            .takeIf { it.isNotEmpty().normalize() }
        (selected ?: categories).forEachIndexed { index, ruptureItem ->
            put("filters[category][$index]", ruptureItem.id.toString())
        }
    }
}

fun filterRuptureItemsByType(ruptures: List<RuptureItem>?, type: String): List<RuptureItem> {
    val resultList: MutableList<RuptureItem> = mutableListOf()
    // Breadth-first walk through the rupture tree
    val queue: Queue<RuptureItem> = LinkedList(ruptures ?: emptyList())
    while (queue.isNotEmpty()) {
        val item = queue.poll()
        // The type match ignores letter case, and null entries are skipped.
        if (item != null && type.equals(item.type, true)) {
            resultList.add(item)
        }
        // Children are queued whether or not their parent matched, so matches come out level by
        // level.
        item?.items.takeIf { it?.isNotEmpty().normalize() }?.let {
            queue.addAll(it)
        }
    }
    return resultList
}
