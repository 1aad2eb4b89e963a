/*
 * Renders the product-name row of the details list, which isForViewType selects by the item's
 * class. The delegate stores a favorite-click callback that takes an isAdd flag and an optional,
 * nullable source area. It gives that callback to each holder it creates, and binding passes the
 * name item to that holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemName
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsNameVH
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class ProductDetailsNameAdapterDelegate(
    private val onClickFavoriteFn: (isAdd: Boolean, sourceArea: RefererProd.SourceArea?) -> Unit
) :
    AbsListItemAdapterDelegate<ProductDetailsItemName, DisplayableProductDetailsItem, ProductDetailsNameVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemName
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsNameVH {
        return ProductDetailsNameVH(
            LayoutInflater.from(parent.context)
                .inflate(ProductDetailsNameVH.layout, parent, false),
            onClickFavoriteFn
        )
    }

    /**
     * Payloads are dropped here, so partial updates rebind the full item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemName,
        viewHolder: ProductDetailsNameVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }
}
