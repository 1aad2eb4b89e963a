/*
 * Adapter delegate for the cards-widget rows of the categories list. It claims any item that is a
 * CategoryCard, inflates ItemCategoriesCardsWidgetViewBinding for each new holder and hands that
 * holder the click callback. It then binds by casting the item back to CategoryCard. That cast
 * relies on the delegate manager routing to this delegate only items for which isForViewType
 * returned true.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryCard
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder.CategoryCardsVH
import ro.calmero.android.databinding.ItemCategoriesCardsWidgetViewBinding

class CategoriesCardsAdapterDelegate(
    private val onClickListener: (CategoryCardData) -> Unit
) : AbsListItemAdapterDelegate<DisplayableCategoriesItemNew, DisplayableCategoriesItemNew, CategoryCardsVH>() {

    override fun isForViewType(
        item: DisplayableCategoriesItemNew,
        items: MutableList<DisplayableCategoriesItemNew>,
        position: Int
    ): Boolean {
        return item is CategoryCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryCardsVH {
        // attachToParent is false because RecyclerView adds the holder's view to the list itself.
        val binding =
            ItemCategoriesCardsWidgetViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // Every holder gets the same onClickListener, so all cards report clicks through one
        // callback taking CategoryCardData.
        return CategoryCardsVH(binding, onClickListener)
    }

    override fun onBindViewHolder(
        item: DisplayableCategoriesItemNew,
        viewHolder: CategoryCardsVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item as CategoryCard)
    }
}
