/*
 * Shows a horizontal band of categories for any HomeHorizontalCategoriesItem, built through view
 * binding. The click callback goes to the holder at creation. It receives the chosen
 * HorizontalCategoryItem together with an Int position supplied by the holder, so the caller can
 * tell which entry in the band was tapped.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeHorizontalCategoriesVH
import ro.calmero.android.databinding.ItemHomeHorizontalCateoriesBandBinding

class HomeHorizontalAdapterDelegate(
    private val onClickCategoryFn: (categoryItem: HorizontalCategoryItem, position: Int) -> Unit
) : AbsListItemAdapterDelegate<HomeHorizontalCategoriesItem, DisplayableHomeItem, HomeHorizontalCategoriesVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeHorizontalCategoriesVH {
        // Inflating with parent and attachToRoot false gives the binding's root the parent's
        // layout params without adding it to the parent.
        val binding = ItemHomeHorizontalCateoriesBandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeHorizontalCategoriesVH(binding, onClickCategoryFn)
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean = item is HomeHorizontalCategoriesItem

    override fun onBindViewHolder(item: HomeHorizontalCategoriesItem, viewHolder: HomeHorizontalCategoriesVH, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind, partial or not, hands the holder the whole item
        // again.
        viewHolder.bind(item)
    }
}
