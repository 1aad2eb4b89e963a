/*
 * Pairs a product with optional recommendation tracking fields so a recurrent cart item can build
 * its referrer tracking data.
 */
package ro.calmero.android.cleancode.cart.domain.model

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.BuyAgainStartingFlow
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.getRefererTrackerLink
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class RecurrentProductWithTrackingData(
    val provider: String? = null,
    val trackingAlias: String? = null,
    val recommendationId: String? = null,
    val product: Product
) : DisplayableCartRecurrentItem {

    /**
     * The product's recommendation refCode takes precedence over its own refCode. The buy-again
     * source area is set only when isAddToCart is true and is null otherwise.
     */
    fun getReferer(startingFlow: BuyAgainStartingFlow, isAddToCart: Boolean = false): RefererProd =
        RefererProd.Builder()
            .url(startingFlow.getRefererTrackerLink())
            .provider(provider)
            .recId(recommendationId)
            .refCode(product.recommendationFlags?.refCode ?: product.refCode)
            .sourceArea(if (isAddToCart) RefererProd.SourceArea.BUY_AGAIN else null)
            .build()

}
