/*
 * Picks the drawable and color resources for the family-option action button, based on the flow
 * and the layout flag given at construction. The special styling applies only when the flag is on
 * and the flow is cart, as decided by isBfCartLayout. All other cases fall back to shared gray,
 * blue or favorite resources.
 */
package ro.calmero.android.cleancode.familyoptions.util

import ro.calmero.android.R
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyFlow
import ro.calmero.android.cleancode.familyoptions.domain.model.isCart

class ProductFamilyResourceManager(
    private val flow: ProductFamilyFlow,
    private val isAddToCartBfLayoutEnabled: Boolean
) {
    private fun isBfCartLayout() = isAddToCartBfLayoutEnabled && flow.isCart()

    /**
     * The when names only Cart and Favorite, and sends each to its own icon helper.
     */
    fun getIconResource(shouldEnable: Boolean, isProductFavorite: Boolean) = when (flow) {
        ProductFamilyFlow.Cart -> {
            getCartIconResource(shouldEnable)
        }
        ProductFamilyFlow.Favorite -> {
            getFavoriteIconResource(shouldEnable, isProductFavorite)
        }
    }

    fun getBackgroundResource(shouldEnable: Boolean) = if (isBfCartLayout()) {
        if (shouldEnable) R.drawable.round_black_ripple_rectangle_8dp
        else R.drawable.round_gray_ripple_rectangle_8dp
    } else R.drawable.round_gray_ripple_rectangle_8dp

    /**
     * For example, an enabled button in the cart flow with the flag on gives white. An enabled
     * button in any other case gives primary. A disabled button gives mainGray whatever the flow.
     */
    fun getTextColor(shouldEnable: Boolean) = when {
        shouldEnable && isBfCartLayout() -> R.color.white
        shouldEnable -> R.color.primary
        else -> R.color.mainGray
    }

    /**
     * Reached only from the Cart branch, so checking the flag alone here gives the same result as
     * isBfCartLayout.
     */
    private fun getCartIconResource(shouldEnable: Boolean) = if (shouldEnable) {
        if (isAddToCartBfLayoutEnabled) R.drawable.ic_cart_white_24dp
        else R.drawable.ic_cart_blue_24dp
    } else R.drawable.ic_cart_gray_24dp

    private fun getFavoriteIconResource(shouldEnable: Boolean, isProductFavorite: Boolean) = if (shouldEnable) {
        if (isProductFavorite) R.drawable.ic_favorite_full_red
        else R.drawable.ic_favorite_enabled_blue
    } else R.drawable.ic_favorite_disabled
}
