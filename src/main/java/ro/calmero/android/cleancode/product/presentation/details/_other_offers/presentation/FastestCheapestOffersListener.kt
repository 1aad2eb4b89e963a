/*
 * Callbacks the offers view raises for its host: a product tap or add-to-cart tap with that row's
 * model, the view-more button, and an info-bubble message that may be null.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation

import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

interface FastestCheapestOffersListener {
    fun onProductClick(prod: ProductListingModel)
    fun onClickATC(prod: ProductListingModel, sourceArea: RefererProd.SourceArea)
    fun onSeeDetailsClick()
    fun onClickInfoBubble(message: String?)
}
