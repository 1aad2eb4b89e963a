/*
 * Supplies the section-tabs row of the product details list. It claims
 * ProductDetailsItemSectionTabs items, builds holders around the SectionTabsDelegate given to the
 * constructor, and forwards both the item and the payloads on bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.tabs.SectionTabsDelegate
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsSectionTabsVH

class ProductDetailsSectionTabsAdapterDelegate(
    private val sectionTabsDelegate: SectionTabsDelegate
) : AbsListItemAdapterDelegate<ProductDetailsItemSectionTabs, DisplayableProductDetailsItem, ProductDetailsSectionTabsVH>() {

    /**
     * Every section-tabs holder created here receives the same SectionTabsDelegate instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsSectionTabsVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsSectionTabsVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            sectionTabsDelegate
        )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemSectionTabs
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemSectionTabs,
        viewHolder: ProductDetailsSectionTabsVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are passed through. The list is empty for a full bind and holds the objects
        // given to notifyItemChanged for a partial one, so the holder can tell the two apart.
        viewHolder.bind(item, payloads)
    }
}
