/*
 * Holds the mutable filter and sort choices for a review request and turns them into query
 * parameters. Callers set the fields, then read asRequest to build the parameter map.
 * clearFilters, clearQuery and isEmpty reset or test only rating, bought and query, so sort, tag
 * and counter values are left untouched.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.holders.SortOption

/**
 * model that stores the filter values of the current request
 */
data class FilterHolderModel(
        var rating: String? = null,
        var isBought: Boolean? = null,
        var activeSortOption: SortOption? = null,
        var query: String? = null,
        var sortOptions: List<SortOption>? = null,
        var boughtCounterFilter: String? = null,
        var tagId: Int = -1
) : Serializable, DisplayableReviewItem {

    fun clearFilters() {
        rating = null
        isBought = null
        query = null
    }

    fun clearQuery() {
        query = null
    }

    /**
     * Builds a new map on each read. For example, rating "5", isBought true and tagId 3 give three
     * entries.
     */
    val asRequest: Map<String, String> get() {
        val requestParams = mutableMapOf<String, String>()

        // False counts the same as null; only true adds the bought parameter.
        isBought?.let {
            if (it) requestParams["filters[is_bought]"] = "1"
        }

        rating?.let {
            requestParams["filters[rating]"] = it
        }

        query?.let {
            requestParams["filters[search][all_fields]"] = it
        }

        activeSortOption?.let {
            requestParams["sort[${it.name}]"] = it.direction ?: ""
        }

        // -1 means no tag, so no tag parameter is added.
        if (tagId != -1) {
            requestParams["filters[tag_id]"] = tagId.toString()
        }

        return requestParams
    }

    fun isEmpty(): Boolean = rating == null && isBought == null && query == null
}
