/*
 * Renders the gift entries of a product details list. When the list adapter asks, it claims items
 * of the gifts type, builds a gifts holder from that holder's layout resource and binds each
 * claimed item to it. The two click listeners are fixed at construction and handed unchanged to
 * every holder this delegate creates, so all gift rows report to the same listener instances.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGifts
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsGiftsVH

class ProductDetailsGiftsAdapterDelegate constructor(
    private val onGiftListener: ViewProductGiftItem.OnGiftListener,
    private val onGiftsCardListener: ViewProductGifts.OnGiftsCardListener
) : AbsListItemAdapterDelegate<ProductDetailsItemGifts, DisplayableProductDetailsItem, ProductDetailsGiftsVH>() {

    /**
     * This type check is what lets the library hand onBindViewHolder the item already typed as
     * ProductDetailsItemGifts.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemGifts

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsGiftsVH {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(ProductDetailsGiftsVH.RES_ID_LAYOUT, parent, false)
        return ProductDetailsGiftsVH(view, onGiftListener, onGiftsCardListener)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemGifts,
        viewHolder: ProductDetailsGiftsVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not passed on, so a partial update leads to the same bind call as a full
        // one.
        viewHolder.bind(item)
    }
}
