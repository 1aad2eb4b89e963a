/*
 * Registers the section tabs row view with a shared SectionTabsDelegate when the holder is
 * created. This requires the layout root itself to implement SectionTabsDelegate.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.SectionTabsDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs

class ProductDetailsSectionTabsVH(
    view: View,
    sectionTabsDelegate: SectionTabsDelegate,
) : RecyclerView.ViewHolder(view) {

    init {
        // Runs once per created holder, so each holder instance adds its own view to the delegate.
        sectionTabsDelegate.add(itemView as SectionTabsDelegate)
    }

    fun bind(item: ProductDetailsItemSectionTabs, payloads: MutableList<Any>) {
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_section_tabs
    }
}
