/*
 * Screen areas for wallet budget events, each carrying the lowercase string sent in tracking.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class WalletBudgetTrackingArea(val value: String) {
    ProductDetails("product_details"),
    Modal("modal"),
    Wishlist("wishlist"),
    Listing("listing"),
    Cart("cart"),
    MyCard("my_cards"),
    Checkout("checkout")
}
