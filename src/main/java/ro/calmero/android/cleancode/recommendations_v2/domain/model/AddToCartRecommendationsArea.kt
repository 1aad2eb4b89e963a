/*
 * Names each place where recommendations can add to cart, with its string tag in area. The
 * BuyAgain variants extend BuyAgain's tag into buy_again_cart and buy_again_wishlist.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

enum class AddToCartRecommendationsArea(val area: String) {
    ProductDetails("product_details"),
    Favorites("favorites"),
    BuyAgain("buy_again"),
    Listing("listing"),
    Microsite("microsite"),
    Landing("landing"),
    BuyAgainCart(BuyAgain.area + "_cart"),
    BuyAgainWishList(BuyAgain.area + "_wishlist"),
    OtherOffers("other_offers"),
    RecommendationsAddToCart("recommendations"),
}
