/*
 * Carries the data a filters screen starts with and is Serializable so it can be passed between
 * screens. toFiltersArgs converts it into FiltersArgs, packing every field except
 * hasMoreCategories into ProductListingRequestParams.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.responses.FilterConditions
import ro.calmero.android.responses.RuptureCategory

/**
 * hasMoreCategories is the only var, so it can be changed after construction. In toFiltersArgs, a
 * listingCategory that is not a SubCategory becomes null in the params.
 */
data class FiltersStartData(
    val queryValue: String?,
    val labelValue: String?,
    val ruptureItems: List<RuptureItem>?,
    val filters: MutableList<Filter>?,
    val ruptureCategory: RuptureCategory?,
    val filterCondition: FilterConditions?,
    val menu: Menu?,
    val listingCategory: Category?,
    var hasMoreCategories: Boolean = false
) : Serializable {
    /**
     * The filters screen's args for this start data: its query, label, filters, rupture items,
     * conditions, menu and listing category as the request params.
     */
    fun toFiltersArgs() = FiltersArgs(
        params = ProductListingRequestParams(
            query = queryValue,
            filters = filters,
            ruptureItems = ruptureItems,
            label = labelValue,
            ruptureCategory = ruptureCategory,
            filterCondition = filterCondition,
            menu = menu,
            listingCategory = listingCategory as? SubCategory
        ),
        hasMoreCategories = hasMoreCategories
    )
}
