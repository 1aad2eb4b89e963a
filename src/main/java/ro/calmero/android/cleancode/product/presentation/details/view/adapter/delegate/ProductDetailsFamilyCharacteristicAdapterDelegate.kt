/*
 * Supplies rows for family-characteristic entries in the product details list. The adapter matches
 * items by type in isForViewType, inflates a holder when none can be recycled, and binds the
 * narrowed item. The click callback receives a CharacteristicProduct, and every holder this
 * delegate creates shares that one callback instance.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemFamilyCharacteristic
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsFamilyCharacteristicVH
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

class ProductDetailsFamilyCharacteristicAdapterDelegate(private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit) :
    AbsListItemAdapterDelegate<ProductDetailsItemFamilyCharacteristic, DisplayableProductDetailsItem, ProductDetailsFamilyCharacteristicVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsFamilyCharacteristicVH(
        LayoutInflater.from(parent.context).inflate(ProductDetailsFamilyCharacteristicVH.RES_ID_LAYOUT, parent, false),
        onClickFamilyCharacteristicFn,
    )

    /**
     * Only the runtime type decides here. The list and position are ignored, so a matching item is
     * taken wherever it sits.
     */
    override fun isForViewType(item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int) =
        item is ProductDetailsItemFamilyCharacteristic

    override fun onBindViewHolder(
        item: ProductDetailsItemFamilyCharacteristic,
        viewHolder: ProductDetailsFamilyCharacteristicVH,
        payloads: MutableList<Any>,
    ) {
        // Payloads are dropped, so each bind passes the full item.
        viewHolder.bind(item)
    }
}
