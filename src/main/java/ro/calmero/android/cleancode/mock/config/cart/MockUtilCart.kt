/*
 * Hooks that can rewrite network responses with mock data, driven by the mock settings. Each one
 * returns its input unchanged when isMockDisabled() is true or when the relevant switches are off.
 */
package ro.calmero.android.cleancode.mock.config.cart

import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesData
import ro.calmero.android.cleancode.mock.listing.MockConfigItemListing
import ro.calmero.android.cleancode.mock.listing.mapFairPrice
import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.responses.CartResponse

/**
 * The promo text is replaced only when both mockCartData and mockCartGenius are on. For example,
 * with only mockCartGenius on, the response comes back untouched.
 */
fun mockCartGenius(base: CartResponse?) = when {
    isMockDisabled() -> base
    else -> {
        MockConfigItemCart.get().run {
            when {
                mockCartData && mockCartGenius -> {
                    mockCartGeniusMessage(base,mockCartGeniusMessage)
                }
                else -> base
            }
        }
    }
}

/**
 * The given response object is changed in place and then returned. If data, geniusUpsell or
 * landing is null, that level stays null and nothing new is created; a null response yields null.
 */
private fun mockCartGeniusMessage(cartResponse: CartResponse?, message: String?) =
    cartResponse?.also {
        it.data = it.data?.copy(
            geniusUpsell = cartResponse.data?.geniusUpsell?.copy(
                landing = cartResponse.data?.geniusUpsell?.landing?.copy(
                    promo = message
                )
            )
        )
    }

/**
 * This is gated by the listing settings mockListingData and mockRecommendationsListing, not by the
 * cart ones, and it returns the same base instance it received.
 */
fun mockRecurrentPurchasesResponse(base: GetRecurrentPurchasesData?) = when {
    isMockDisabled() -> base
    else -> if (MockConfigItemListing.get().run { mockListingData && mockRecommendationsListing }) {
        base?.apply {
            recurrentPurchasedCategories?.map { recurrentPurchasedCategory ->
                recurrentPurchasedCategory.copy(
                    products = recurrentPurchasedCategory.products?.mapFairPrice()
                )
            }
        }
    } else base
}
