/*
 * Handles manufacturer items whose type is Predecessor, using the same item class as the new-model
 * delegate but a different layout and holder. The type comparison alone keeps the two delegates
 * from claiming the same row. Each new holder receives a view inflated from its RES_ID_LAYOUT and
 * the nullable click callback given at construction, which defaults to null.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemManufacturer
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsManufacturerPredecessorsVH

class ProductDetailsManufacturerPredecessorsAdapterDelegate(
    private val onProductManufacturerClickFn: ((String, ProductManufacturerType) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemManufacturer, DisplayableProductDetailsItem, ProductDetailsManufacturerPredecessorsVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        // The type is compared only after the is-check has smart-cast item; a manufacturer item of
        // any other type returns false here.
        return item is ProductDetailsItemManufacturer && item.type == ProductManufacturerType.Predecessor
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsManufacturerPredecessorsVH {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(ProductDetailsManufacturerPredecessorsVH.RES_ID_LAYOUT, parent, false)
        // The same callback instance is shared by every holder this delegate creates.
        return ProductDetailsManufacturerPredecessorsVH(view, onProductManufacturerClickFn)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemManufacturer,
        viewHolder: ProductDetailsManufacturerPredecessorsVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }
}
