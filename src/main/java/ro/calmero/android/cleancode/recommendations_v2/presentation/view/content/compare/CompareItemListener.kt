/*
 * Contract a compare item uses to report a product's impression and ATF click, with its position.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare

import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

interface CompareItemListener {
    fun onImpressionView(prod: ProductListingModel, position: Int)
    fun onClickATF(prod: ProductListingModel, position: Int)
}
