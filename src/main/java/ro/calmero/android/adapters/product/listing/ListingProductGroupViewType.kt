/*
 * Three listing layouts with fixed group ids. next() cycles BIG, REGULAR, GRID and back to BIG,
 * and from() maps a stored id back to its value.
 */
package ro.calmero.android.adapters.product.listing

import ro.calmero.android.cleancode.product.presentation.listing.util.ListingViewTypeGroupId

enum class ListingProductGroupViewType(
    @ListingViewTypeGroupId
    val groupId: Int
) {
    BIG(0),
    REGULAR(1),
    GRID(2);

    fun next(): ListingProductGroupViewType {
        return when (this) {
            BIG -> REGULAR
            REGULAR -> GRID
            GRID -> BIG
        }
    }

    companion object {
        @JvmStatic
        fun from(@ListingViewTypeGroupId groupId: Int): ListingProductGroupViewType {
            // Any id other than 0, 1 or 2 throws instead of falling back to a default.
            return values().find { it.groupId == groupId }
                ?: throw IllegalArgumentException("Unknown groupId = $groupId")
        }
    }
}
