/*
 * Turns filter and rupture selections into flat request maps with bracketed filters[...] keys.
 * mapBase drops null values, and getRupturesAsMap walks the rupture tree depth-first, adding each
 * selected node through ruptureItemToRequest.
 */
package ro.calmero.android.cleancode.products.filters.utils

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel

fun mapFiltersToRequest(filters: List<FilterModel>?) : Map<String, String> {
    return mutableMapOf<String, String>().apply {
        filters?.forEach { filterModel ->
            filterModel.items.filter { it.isSelected }.forEachIndexed { index, item ->
                if (filterModel.isMultivalued) {
                    // Multivalued filters get one key per selected item, indexed by its position
                    // among the selected items, for example filters[T][5][0] and filters[T][5][1].
                    // Single-valued filters reuse one key, so the last selected item wins, with
                    // customId preferred over id.
                    put(
                        "filters[${filterModel.filterType?.name ?: ""}][${filterModel.id}][$index]",
                        item.id
                    )
                } else {
                    put(
                        "filters[${filterModel.filterType?.name ?: ""}][${filterModel.id}]",
                        (item.customId ?: item.id)
                    )
                }
            }
        }
    }
}

 fun mapBase(
    query: String?,
    label: String?,
    categoryId: Any? = null,
    promotionId: String? = null,
    stock: String? = null,
    campaignLabel: String? = null
): Map<String, Any> = mapOf(
        "filters[query]" to query,
        "filters[label]" to label,
        "filters[category][0]" to categoryId,
        "filters[promotion][]" to promotionId,
        "filters[stock][]" to stock,
        "ref_label_campaign" to campaignLabel
).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

 fun ruptureItemToRequest(ruptureItem: RuptureItemModel?): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        ruptureItem?.let {
            val key = "filters[${it.type}][]"
            // Categories send their id and other types send their selfName.
            put(key, if (it.type == "category") it.id else it.selfName)
        }
    }
}

 fun getRupturesAsMap(ruptures: List<RuptureItemModel>): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    ruptures.forEach {
        if (it.ruptureItems?.isNotEmpty().normalize()) {
            getRupturesAsMap(it.ruptureItems ?: emptyList()).let { ruptureItems ->
                map.putAll(ruptureItems)
            }
        }
        // Children are added before the node itself, so a selected node overwrites a selected
        // child of the same type under the shared key.
        if (it.isSelected) {
            map.putAll(ruptureItemToRequest(it))
        }
    }
    return map
}
