/*
 * Shows each Category as a band with a picture, inflated from item_supracategory_band_menu_tree
 * into an ItemSupracategoryBandVH that calls onCategoryClickFn on click. The three layout flags
 * alone decide which Category rows take this path. CategoryOldItemAdapterDelegate tests the same
 * rows, and where both tests pass, the adapter uses the delegate registered first.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.presentation._home.ItemSupracategoryBandVH

internal class CategoryItemPictureAdapterDelegate(
    private val shouldDisplaySupracategoriesOldLayout: Boolean,
    private val shouldDisplayCategoriesOldLayout: Boolean,
    private val shouldDisplayCategoriesImages: Boolean,
    private val onCategoryClickFn: (category: Category) -> Unit
) : AbsListItemAdapterDelegate<Category, DisplayableCategoriesItem, ItemSupracategoryBandVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemSupracategoryBandVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(
            R.layout.item_supracategory_band_menu_tree,
            parent,
            false
        )
        return ItemSupracategoryBandVH(itemView, onCategoryClickFn)
    }

    override fun isForViewType(
        item: DisplayableCategoriesItem,
        items: MutableList<DisplayableCategoriesItem>,
        position: Int
    ): Boolean {
        // && binds tighter than ||, so this is true when supracategories use the new layout, or
        // when categories use the new layout with images. For example, supra old true, categories
        // old false and images true gives true, while supra old true and categories old true gives
        // false.
        return item is Category && (
                !shouldDisplaySupracategoriesOldLayout ||
                        !shouldDisplayCategoriesOldLayout && shouldDisplayCategoriesImages
                )
    }

    override fun onBindViewHolder(
        item: Category,
        viewHolder: ItemSupracategoryBandVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole band.
        viewHolder.bind(item)
    }
}
