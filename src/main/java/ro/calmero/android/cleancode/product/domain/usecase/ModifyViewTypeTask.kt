/*
 * Reads and saves the product listing view type. It maps between the listing view holder's
 * ViewType and the raw id that the data source stores.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class ModifyViewTypeTask( private val repo: ProductDataSource ) {

    fun get() = ProductListingVH.ViewType.fromAdapterViewType(repo.getViewType())

    fun save(viewType:ProductListingVH.ViewType) = repo.saveViewType(viewType.id)

}
