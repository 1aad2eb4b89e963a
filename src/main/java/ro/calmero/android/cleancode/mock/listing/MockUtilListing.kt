/*
 * Mock hooks that each take one screen's listing data. When isMockDisabled() is false and both
 * mockListingData and that screen's switch are on, a hook sets the unfair price flag on the
 * products picked by mockListingFairPriceOrder; otherwise it returns its input unchanged. Every
 * hook reads a fresh MockConfigItemListing through get(), and the shared mapFairPrice extension
 * reads one again to pick positions. mapFairPrice reassigns offer on the Product objects
 * themselves, so a hook that drops its result still changes the products in its input.
 */
package ro.calmero.android.cleancode.mock.listing

import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingData
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesData
import ro.calmero.android.cleancode.mock.config.product.mockShowroomAvailability
import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.response.RecommendationZone
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse

/**
 * #1: Microsite
 *
 * - For all products in each category: enable fair price on position x
 * */
fun mockMicrositeCategoriesListing(base: GetMicrositeCategoriesData?): GetMicrositeCategoriesData? {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()
    return if (item.mockListingData && item.mockMicrositeListing) {
        // The new categories list holds the same category objects; mapFairPrice's returned list is
        // dropped, and the flags reach the products only through its in-place offer reassignment.
        base?.copy(categories = base.categories?.map { category ->
            category.products?.mapFairPrice()
            return@map category
        })
    } else {
        return base
    }
}

/**
 * #2: History
 *
 * - For all products in history bucket: enable fair price on position x
 * */
fun mockHistoryListing(base: HistoryProductsEntity?): HistoryProductsEntity? {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()
    return if (item.mockListingData && item.mockHistoryListing) {
        // Only historyProducts is replaced; a null base or a null product list stays null.
        base?.copy(historyProducts = base.historyProducts?.mapFairPrice())
    } else {
        return base
    }
}

/**
 * #3: Search
 *
 * - For all products in search results: enable fair price on position x
 * */
fun mockSearchListing(base: ListingResponse): ListingResponse {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    if (item.mockListingData && item.mockSearchListing) {
        base.data?.apply {
            items = arrayListOf<Product>().apply {
                // A null items list ends up as an empty ArrayList rather than null.
                addAll(items.mapFairPrice() ?: mutableListOf())
            }

            base.data = this
        }
    }

    return base
}

/**
 * #4: Favorites
 *
 * - Fair price on the configured wishlist item positions
 * - Showroom reservation on all wishlist items
 * */
fun mockFavoritesListing(base: FavoritesListingData?): FavoritesListingData? {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    return if (item.mockListingData) {
        var res: FavoritesListingData? = base

        if (item.mockFavoritesListing) {
            // Maps base items, not res; the showroom step below maps res, so it works on the items
            // produced here.
            res =
                res?.copy(items = base?.items?.mapIndexed { index, favoritesDetail ->
                    val enabledPositions = item.mockListingFairPriceOrder?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: listOf()
                    var allPositionsEnabled = false

                    // Same position rule as mapFairPrice: "0" alone flags every item, while "0,2"
                    // flags only indices 0 and 2.
                    if (enabledPositions.size == 1 && enabledPositions.contains(0)) {
                        allPositionsEnabled = true
                    }
                    return@mapIndexed if (enabledPositions.contains(index) || allPositionsEnabled) {
                        val product = favoritesDetail.productDetail
                        product?.offer = product.offer.copy(flags = product.offer.flags?.copy(_hasUnfairPrice = true))
                        return@mapIndexed favoritesDetail.copy(productDetail = product)
                    } else {
                        return@mapIndexed favoritesDetail
                    }
                })
        }

        // Independent of mockFavoritesListing: with only this switch on, every item is marked
        // showroom only and gets mockShowroomAvailability(), with no fair price change.
        if (item.mockShowroomReservationListing) {
            res =
                res?.copy(items = res.items?.map { favoritesDetail ->
                    val product = favoritesDetail.productDetail
                    product?.offer = product.offer.copy(
                        flags = product.offer.flags?.copy(onlyInShowroom = true),
                        availability = mockShowroomAvailability()
                    )
                    return@map favoritesDetail.copy(productDetail = product)
                })
        }

        return res
    } else {
        return base
    }
}

/**
 * #5: Product accessories
 *
 * - For all products in each accessories category: enable fair price on position x
 * */
fun mockAccessoriesListing(base: GetProductAccessoriesResponse): GetProductAccessoriesResponse {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    if (item.mockListingData && item.mockAccessoriesListing) {
        val data = base.data
        // apply reassigns categories and products on the existing result and category objects, so
        // base.data is changed in place before it is assigned back.
        data.results = base.data.results.map { accessoriesResult ->
            accessoriesResult.apply {
                categories = categories.map { accessoriesCategory ->
                    accessoriesCategory.apply {
                        products = accessoriesCategory.products.mapFairPrice()
                    }
                }
            }
        } as ArrayList<GetProductAccessoriesResponse.Result>
        base.data = data
    }

    return base
}

/**
 * #6: Recommendations
 * */

// Recommendation list
fun mockRecommendationsListing(base: List<RecommendationItemEntity>?): List<RecommendationItemEntity>? {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    return if (item.mockListingData && item.mockRecommendationsListing) {
        // Each entry is copied with a new products list; a null base stays null.
        base?.map {
            it.copy(products = it.products?.mapFairPrice())
        }
    } else {
        return base
    }
}

// Recommendation map; the products are updated in place
fun mockRecommendationsListing(base: Map<Int, RecommendationItemEntity>): Map<Int, RecommendationItemEntity> {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    if (item.mockListingData && item.mockRecommendationsListing) {
        // The copies built here are not kept; the returned map is base with the same entries.
        base.map {
            it.value.copy(products = it.value.products?.mapFairPrice())
        }
    }

    return base
}

// Recommendation zone; the products are updated in place
fun mockRecommendationsListing(base: RecommendationZone?): RecommendationZone? {
    if (isMockDisabled()) return base

    val item = MockConfigItemListing.get()

    if (item.mockListingData && item.mockRecommendationsListing) {
        if (base == null) return null
        // As in the map version, the copy is not kept and base itself is returned.
        base.zone?.copy(products = base.zone.products?.mapFairPrice())
    }

    return base
}

/**
 * Sets the fair price flag on products at the configured positions
 * (on all products when the configured order is only 0)
 * */
fun List<Product>?.mapFairPrice(
    // Mapped fair price value
    fairPriceValue: Boolean = true
): MutableList<Product>? {
    // get() builds a new MockConfigItemListing on every call, so the current saved order is used
    // for each list.
    val item = MockConfigItemListing.get()
    // Each entry is trimmed before parsing, so "1, 3" works; a blank or non-numeric entry is
    // skipped.
    val enabledPositions = item.mockListingFairPriceOrder?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: listOf()
    var allPositionsEnabled = false

    // Example: order "1, 3" gives [1, 3] and flags indices 1 and 3 of a five-item list; "0" gives
    // [0] and flags all; a null order gives [], so none is flagged.
    if (enabledPositions.size == 1 && enabledPositions.contains(0)) {
        allPositionsEnabled = true
    }

    // Positions are zero-based list indices, and a position past the end matches nothing; a null
    // receiver returns null.
    return this?.mapIndexed { index, product ->
        if (enabledPositions.contains(index) || allPositionsEnabled) {
            // The Product itself is changed, so callers holding the original list see the flag
            // too; a null flags object stays null and no flag is set.
            product.offer = product.offer.copy(
                flags = product.offer.flags?.copy(
                    _hasUnfairPrice = fairPriceValue
                )
            )
        }

        return@mapIndexed product
    }?.toMutableList()
}
