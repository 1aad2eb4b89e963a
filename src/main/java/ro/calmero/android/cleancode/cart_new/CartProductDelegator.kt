/*
 * Sets up the shared product listing delegate for the cart so its cards always use the Grid view
 * type.
 */
package ro.calmero.android.cleancode.cart_new

import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class CartProductDelegator(listener: CartListingListener) :
    ProductListingVH.Delegator(listener) {

    init {
        viewTypeEnum = ProductListingVH.ViewType.Grid
        viewType = viewTypeEnum.id
    }
}
