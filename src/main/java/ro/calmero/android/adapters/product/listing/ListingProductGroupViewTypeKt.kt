/*
 * Maps each listing layout to its toolbar icon; REGULAR gets the grid icon, the layout its next()
 * returns.
 */
@file:JvmName("ListingProductGroupViewTypeKt")

package ro.calmero.android.adapters.product.listing

import ro.calmero.android.R

fun ListingProductGroupViewType.getDrawable() = when (this) {
    ListingProductGroupViewType.REGULAR -> R.drawable.ic_view_type_grid
    ListingProductGroupViewType.BIG -> R.drawable.ic_view_type_list
    ListingProductGroupViewType.GRID -> R.drawable.ic_view_type_big
}
