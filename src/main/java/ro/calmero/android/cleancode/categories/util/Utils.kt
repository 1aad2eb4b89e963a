/*
 * Reads the category-tree order from remote config and uses it to build recommendation position
 * parameters, sort displayable items and find a category's root ancestor.
 */
package ro.calmero.android.cleancode.categories.util

import com.google.gson.Gson

import org.json.JSONArray

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.categories.domain.model.CategoriesTreeItemsOrder
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem

/**
 * Gson maps the first element of the JSON array stored under the key to CategoriesTreeItemsOrder.
 * Any lookup or parse failure yields an empty list.
 */
fun getCategoriesItemsOrder(remoteConfigKey: String?): List<String> = try {
    Gson().fromJson(
            JSONArray(Injection.provideRemoteConfigAdapter().getString(remoteConfigKey ?: ""))
                    .get(0)
                    .toString(), CategoriesTreeItemsOrder::class.java)
            .itemsList
} catch (e: Exception) {
    emptyList()
}

fun getRecommendationPositionParams(remoteConfigKey: String?): HashMap<String, String> {
    val params = hashMapOf<String, String>()
    // Only recommendation entries with a numeric suffix advance the position index
    var index = 0
    getCategoriesItemsOrder(remoteConfigKey).forEach { curr ->
        if (curr.startsWith("recommendation_", ignoreCase = true)) {
            // For example, [recommendation_3, x, recommendation_top, recommendation_7] gives
            // positions[0]=3 and positions[1]=7.
            curr.substringAfterLast("_")
                    .toIntOrNull()
                    ?.let {
                        params["positions[$index]"] = it.toString()
                        index++
                    }
        }
    }
    return params
}

/**
 * Items whose SORT_ID is not in the list get index -1 and sort before every listed item. Only
 * SORT_ID is lowercased, so the order entries must already be lowercase.
 */
fun List<DisplayableCategoriesItem>.sortWith(sortOrderItems: List<String>) =
        sortedWith(Comparator { firstItem, secondItem ->
            val firstItemSortOrder = sortOrderItems
                    .indexOfFirst { order -> firstItem.SORT_ID.lowercase() == order }
            val secondItemSortOrder = sortOrderItems
                    .indexOfFirst { order -> secondItem.SORT_ID.lowercase() == order }
            compareValues(firstItemSortOrder, secondItemSortOrder)
        })

/**
 * Recurses to the topmost ancestor and returns its id; a category with no parent returns its own
 * id.
 */
fun Category.getParentId(): Int = parent?.let { it.getParentId() } ?: id
