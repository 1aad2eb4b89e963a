/*
 * Maps the buy-again starting flow to tracking and recommendation values: every mapper branches on
 * isFavorites, picking the favorites or wishlist value when it holds and the cart value otherwise.
 */
@file:JvmName("BuyAgainStartingFlowKt")

package ro.calmero.android.cleancode.cart.presentation.view.recurrent

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * The receiver is nullable so callers can pass a missing flow; the equality check is false for
 * null.
 */
fun BuyAgainStartingFlow?.isFavorites() = (this == BuyAgainStartingFlow.FAVORITES).normalize()

fun BuyAgainStartingFlow?.getRefererTrackerLink(): String {
    return if (isFavorites()) RefererTrackerLinks.FAVORITES.value else RefererTrackerLinks.CART.value
}

fun BuyAgainStartingFlow?.getBuyAgainRecommendationsArea(): String {
    return if (isFavorites()) AddToCartRecommendationsArea.BuyAgainWishList.area else AddToCartRecommendationsArea.BuyAgainCart.area
}

fun BuyAgainStartingFlow?.getBuyAgainRecommendationZone(): RecommendationZone {
    return if (isFavorites()) RecommendationZone.MBAWL else RecommendationZone.MBA
}
