/*
 * Plugs the categories grid widget into a delegate-based list adapter. It claims items that are a
 * CategoriesItem, inflates the widget layout, and builds a CategoriesVH that carries the click
 * callbacks and the home flag.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.databinding.ItemCategoriesWidgetNewBinding

class CategoriesAdapterDelegate<I : T, T : Any>(
    private val onClickCategoryFn: (CategoryNew) -> Unit,
    private val isFromHome: Boolean = true,
    private val onClickViewAllCategoriesFn: (() -> Unit)? = null
) :
    AbsListItemAdapterDelegate<I, T, CategoriesVH>() {

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        return item is CategoriesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoriesVH {
        val binding = ItemCategoriesWidgetNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoriesVH(binding, onClickCategoryFn, isFromHome, onClickViewAllCategoriesFn)
    }

    override fun onBindViewHolder(item: I, holder: CategoriesVH, payloads: MutableList<Any>) {
        // The cast holds because the adapter routes items here only after isForViewType returned
        // true for them. Payloads are ignored, so every bind is a full bind.
        holder.bind(item as CategoriesItem)
    }
}
