/*
 * Predicates and lookups over Filter objects and their Items, keyed on the type name strings
 * "price", "delivery_estimate" and "category" and on the item type "custom".
 */
package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Item

@get:JvmName("isPriceFilter")
val Filter.isPriceFilter: Boolean
    get() = "price" == type?.name

@get:JvmName("isDeliveryEstimateFilter")
val Filter.isDeliveryEstimateFilter: Boolean
    get() = type?.name == "delivery_estimate"

@get:JvmName("hasAnySelectedItem")
val Filter?.hasAnySelectedItem: Boolean
    get() = this?.items?.any { it.isSelected }.normalize()

@get:JvmName("isCustomType")
val Item.isCustomType: Boolean
    get() = "custom" == type

/**
 * Returns a new empty Item both when this is not a price filter and when no custom item exists, so
 * the result is never null.
 */
@get:JvmName("findPriceRangeItem")
val Filter.findPriceRangeItem: Item
    get() = if (isPriceFilter) items?.find { it.isCustomType } ?: Item() else Item()

/**
 * Keeps only items whose type is not "custom"; returns null when items is null.
 */
@get:JvmName("filterCustomItems")
val Filter.filterCustomItems: List<Item>?
    get() = items?.filter { !it.isCustomType }

@Suppress("NOTHING_TO_INLINE")
@JvmName("getCategoryFilter")
inline fun List<Filter>?.getCategoryFilter(): Item? {
    if (this == null) return null
    // get(0) throws if the category filter's item list is empty; the result is null when no
    // category filter exists or its items are null.
    return firstOrNull { it.type?.name == "category" }?.items?.get(0)
}
