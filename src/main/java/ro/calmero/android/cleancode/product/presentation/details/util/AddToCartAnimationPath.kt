/*
 * Maps each product details button state to the path of a JSON animation asset under
 * animations/product/details. One boolean constructor flag picks between two files for each state.
 */
package ro.calmero.android.cleancode.product.presentation.details.util

/**
 * Each subclass picks its path inside the constructor call, so path is fixed for the life of the
 * instance. Callers read path without needing to know which subclass they hold.
 */
sealed class AddToCartAnimationPath(val path: String) {
    class DefaultCart(isOldPath: Boolean) : AddToCartAnimationPath(
        if (isOldPath) {
            "animations/product/details/product_details_add_to_cart_old.json"
        } else {
            "animations/product/details/product_details_add_to_cart.json"
        }
    )

    class BlackFriday(isOldPath: Boolean) : AddToCartAnimationPath(
        if (isOldPath) {
            "animations/product/details/product_details_add_to_cart_bf_old.json"
        } else {
            "animations/product/details/product_details_add_to_cart_bf.json"
        }
    )

    /**
     * Unlike DefaultCart, BlackFriday and OutOfStock, where true picks the _old file, here true
     * picks the _bf file. For example, UnfairPrice(true).path ends in
     * product_details_add_to_cart_unfair_bf.json.
     */
    class UnfairPrice(isBfPathEnabled: Boolean) : AddToCartAnimationPath(
        if (isBfPathEnabled) {
            "animations/product/details/product_details_add_to_cart_unfair_bf.json"
        } else {
            "animations/product/details/product_details_add_to_cart_unfair.json"
        }
    )

    class ShowroomReservation(isBfPathEnabled: Boolean) : AddToCartAnimationPath(
        if (isBfPathEnabled) {
            "animations/product/details/product_details_reserve_in_showroom_bf.json"
        } else {
            "animations/product/details/product_details_reserve_in_showroom.json"
        }
    )

    class OutOfStock(isOldPath: Boolean) : AddToCartAnimationPath(
        if (isOldPath) {
            "animations/product/details/product_details_out_of_stock_old.json"
        } else {
            "animations/product/details/product_details_out_of_stock.json"
        }
    )
}
