package ro.calmero.android.cleancode.cart.presentation.view.recurrent

/**
 * Buy again oc action can start from FlowFavorites or from Cart
 */
enum class BuyAgainStartingFlow(startingFlow: String) {
    /**
     * The string passed to each constant is not stored as a property.
     */
    CART("cart"), FAVORITES("favorites");
}
