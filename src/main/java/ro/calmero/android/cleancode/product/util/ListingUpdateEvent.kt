/*
 * Describes a payload update of count items from startPos, with one item by default.
 */
package ro.calmero.android.cleancode.product.util

data class ListingUpdateEvent(
    val payload: Any,
    val startPos: Int,
    val count: Int = 1
)
