/*
 * Adds the size guide row to the product details list. It matches SizeGuideModel items and leaves
 * holder creation to ProductDetailsSizeGuideVH.Delegator.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsSizeGuideVH

/**
 * The click callback is optional and defaults to null. It is handed to the Delegator as is, so a
 * delegate built without a callback still creates and binds holders.
 */
class ProductDetailsSizeGuideAdapterDelegate(
    private val onSizeGuideClick: ((model: SizeGuideModel) -> Unit)? = null
) : AbsListItemAdapterDelegate<SizeGuideModel, DisplayableProductDetailsItem, ProductDetailsSizeGuideVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsSizeGuideVH.Delegator(onSizeGuideClick).create(parent)

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is SizeGuideModel

    override fun onBindViewHolder(
        item: SizeGuideModel,
        viewHolder: ProductDetailsSizeGuideVH,
        payloads: MutableList<Any>
    ) {
        // Payloads go through to the holder along with the item, letting it react to partial
        // updates.
        viewHolder.bind(item, payloads)
    }
}
