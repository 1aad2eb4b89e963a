/*
 * Displays recommended products in the product details list using the listing screen's
 * ProductListingVH. Every ProductListingModel is taken. One Delegator, built once per delegate
 * instance, creates all the view holders and sends user actions to the ProductListingListener
 * given at construction. Payloads are passed through on bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class ProductDetailsRecommListingAdapterDelegate(
    private val listener: ProductListingVH.ProductListingListener
) : AbsListItemAdapterDelegate<
        ProductListingModel, DisplayableProductDetailsItem, ProductListingVH>() {

    // Recommended products are always laid out as grid cells
    private val delegator = object : ProductListingVH.Delegator(listener) {
        // viewType is copied from viewTypeEnum.id right after the enum is set, so both describe
        // the same Grid layout.
        init {
            viewTypeEnum = ProductListingVH.ViewType.Grid
            viewType = viewTypeEnum.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductListingVH {
        return delegator.create(parent)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductListingModel
    }

    override fun onBindViewHolder(
        item: ProductListingModel,
        viewHolder: ProductListingVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
