/*
 * Contract through which the comparison view reports a product click or an ATC action for a
 * product.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare

import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

interface RecommendationCompareListener {
    fun onProductClick(prod: ProductListingModel)
    fun onClickATC(prod: ProductListingModel)
}
