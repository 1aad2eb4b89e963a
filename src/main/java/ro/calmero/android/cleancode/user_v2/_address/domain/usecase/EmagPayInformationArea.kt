/*
 * Screen areas, each paired with the string code stored in area.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

enum class EmagPayInformationArea(val area: String) {
	ProductPage("product_page"),
	Listing("listing"),
	Modal("modal"),
	/**
	 * Its code differs from its name.
	 */
	Favorites("wishlist"),
	Cart("cart"),
	UserCards("user_cards"),
	Account("account"),
	Checkout("checkout")
}
