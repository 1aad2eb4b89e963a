/*
 * Takes a snapshot of the cart mock settings. Each property reads its preference once, when the
 * object is built, and falls back to false or to a default message, so get() must be called again
 * to see later changes.
 */
package ro.calmero.android.cleancode.mock.config.cart

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemCart : MockConfigItem() {

    val mockCartData = sharedPref.getBoolean("mockCartData", false)
    val mockBuyAgain = sharedPref.getBoolean("mockBuyAgain", false)
    val mockRecurrentPurchases = sharedPref.getBoolean("mockRecurrentPurchases", false)
    val mockRecurrentCategories = sharedPref.getBoolean("mockRecurrentCategories", false)
    val mockCartGenius = sharedPref.getBoolean("mockCartGenius", false)
    /**
     * The %price% placeholder is kept as literal text; nothing in this file replaces it.
     */
    val mockCartGeniusMessage = sharedPref.getString("mockCartGeniusMessage", "doar %price% / an")

    companion object {
        fun get() = MockConfigItemCart()
    }
}
