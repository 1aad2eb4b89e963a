/*
 * A callback that an adapter implements to learn that a product's wishlist toggle changed; the
 * family characteristic defaults to null.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.holders.Product

interface ProductWishlistAdapterListener {
    fun onWishlistCheckedChange(
        product: Product,
        isChecked: Boolean,
        familyCharacteristicItem: ProductFamilyCharacteristicItem? = null
    )
}
