/*
 * Creates and binds the action-buttons row of the product details list. The delegate claims
 * ProductDetailsItemButtons items, builds the view holder from the inflated layout plus three
 * callback functions, and binds each item into it. The callbacks are captured at construction and
 * shared by every buttons view holder this delegate creates.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemButtons
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsButtonsVH
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * onClickFavoriteFn receives a Boolean and an optional RefererProd.SourceArea, both supplied by
 * the view holder when it calls it; share and compare take no arguments.
 */
class ProductDetailsButtonsAdapterDelegate(
    private val onClickFavoriteFn: (Boolean, RefererProd.SourceArea?) -> Unit,
    private val onClickShareFn: () -> Unit,
    private val onClickCompareFn: () -> Unit
) : AbsListItemAdapterDelegate<ProductDetailsItemButtons, DisplayableProductDetailsItem, ProductDetailsButtonsVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ):
            Boolean = item is ProductDetailsItemButtons

    /**
     * The same three function references go to each new holder, so replacing a callback means
     * creating a new delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsButtonsVH =
        ProductDetailsButtonsVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsButtonsVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            onClickFavoriteFn,
            onClickShareFn,
            onClickCompareFn
        )

    /**
     * Payloads are ignored, so every update rebinds the whole buttons item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemButtons,
        viewHolder: ProductDetailsButtonsVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
