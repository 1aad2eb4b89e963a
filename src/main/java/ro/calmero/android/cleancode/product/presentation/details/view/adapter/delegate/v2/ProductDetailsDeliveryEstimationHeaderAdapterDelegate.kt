/*
 * Shows the delivery estimation header in the product details list. isForViewType picks items of
 * the header type, and onCreateViewHolder inflates the header layout with no callbacks, so the row
 * reports nothing back to the caller. onBindViewHolder then hands the item to the holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemDeliveryEstimationHeader
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsDeliveryEstimationHeaderVH

class ProductDetailsDeliveryEstimationHeaderAdapterDelegate :
    AbsListItemAdapterDelegate<ProductDetailsItemDeliveryEstimationHeader, DisplayableProductDetailsItem, ProductDetailsDeliveryEstimationHeaderVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemDeliveryEstimationHeader
    }

    /**
     * No listener is passed to the holder here, unlike the other delegates in this package.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsDeliveryEstimationHeaderVH {
        return ProductDetailsDeliveryEstimationHeaderVH(
            LayoutInflater.from(parent.context)
                .inflate(ProductDetailsDeliveryEstimationHeaderVH.layout, parent, false)
        )
    }

    /**
     * Payloads are not passed on, so any change notification rebinds the whole item through bind.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemDeliveryEstimationHeader,
        viewHolder: ProductDetailsDeliveryEstimationHeaderVH,
        payloads: MutableList<Any>,
    ) = viewHolder.bind(item)
}
