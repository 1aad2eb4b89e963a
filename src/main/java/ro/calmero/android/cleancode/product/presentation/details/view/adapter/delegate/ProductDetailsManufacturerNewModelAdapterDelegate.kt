/*
 * Supplies the list row for manufacturer items of the new-model kind. Selection depends on both
 * the class and the type field, so a ProductDetailsItemManufacturer whose type is Predecessor is
 * not taken here and is left to the predecessors delegate. Each created holder gets a view
 * inflated from the holder's own layout id and the optional click callback, which is null by
 * default.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemManufacturer
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsManufacturerNewModelVH

class ProductDetailsManufacturerNewModelAdapterDelegate(
    private val onProductManufacturerClickFn: ((String, ProductManufacturerType) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemManufacturer, DisplayableProductDetailsItem, ProductDetailsManufacturerNewModelVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        // The is-check smart-casts item so its type can be read; items and position play no part
        // in the choice.
        return item is ProductDetailsItemManufacturer && item.type == ProductManufacturerType.NewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsManufacturerNewModelVH {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(ProductDetailsManufacturerNewModelVH.RES_ID_LAYOUT, parent, false)
        return ProductDetailsManufacturerNewModelVH(view, onProductManufacturerClickFn)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemManufacturer,
        viewHolder: ProductDetailsManufacturerNewModelVH,
        payloads: MutableList<Any>,
    ) {
        // Each call is a full rebind; payloads are not used.
        viewHolder.bind(item)
    }
}
