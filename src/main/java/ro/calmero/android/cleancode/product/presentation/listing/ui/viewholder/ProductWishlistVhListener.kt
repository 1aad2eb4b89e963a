/*
 * A callback from a view holder that reports a wishlist toggle by adapter position rather than by
 * product; the family characteristic defaults to null.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem

interface ProductWishlistVhListener {
    fun onWishlistCheckedChange(
        isChecked: Boolean,
        itemAdapterPosition: Int,
        familyCharacteristicItem: ProductFamilyCharacteristicItem? = null
    )
}
