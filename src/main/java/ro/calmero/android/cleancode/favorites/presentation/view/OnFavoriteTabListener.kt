/*
 * Callbacks from a favorites tab page to its host about selection mode, moving or deleting a
 * product, and refreshing the pager and titles.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

interface OnFavoriteTabListener {
    fun onSelectionUpdated(count: Int)
    fun onStartSelection()
    fun exitSelectionMode()
    fun moveProduct(favProduct: ProductListingModel)
    fun deleteProduct(toDelete: ProductListingModel)
    fun notifyPagerAdapterChange()
    fun notifyTitleUpdates()
}
