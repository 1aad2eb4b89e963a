/*
 * Renders one categories widget as a three-column grid backed by a CategoriesAdapter, plus a
 * view-more button and a label. The adapter and grid setup are created once per holder in init.
 * Each bind then only swaps the category list and updates the button and label for the new item.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.categories.list.CategoriesAdapter
import ro.calmero.android.databinding.ItemCategoriesWidgetNewBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpacesItemDecoration

class CategoriesVH(
    private val binding: ItemCategoriesWidgetNewBinding,
    onCategoryClickFn: (CategoryNew) -> Unit,
    private val isFromHome: Boolean,
    private val onClickViewAllCategoriesFn: (() -> Unit)? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter: CategoriesAdapter = CategoriesAdapter(onCategoryClickFn)

    companion object {
        val resIdLayout = R.layout.item_categories_widget_new
    }

    init {
        binding.rvCategories.apply {
            adapter = this@CategoriesVH.adapter
            layoutManager = GridLayoutManager(itemView.context, 3)
            val spacing = resources.getDimensionPixelSize(R.dimen.material_padding_quarter)
            // Added once in init; adding it in bind would stack another decoration on every
            // rebind.
            addItemDecoration(HorizontalSpacesItemDecoration(spacing, false, false))
        }
    }

    fun bind(categoriesItem: CategoriesItem) {
        adapter.setData(categoriesItem.categories)
        binding.btnViewMoreCategories.apply {
            // Visible only on home when both limit and count are set and limit is smaller. For
            // example, limit 6 with count 9 gives VISIBLE, while limit 9 with count 9, or a null
            // count, gives GONE.
            visibility = if (isFromHome && categoriesItem.limit != null && categoriesItem.count != null && categoriesItem.limit < categoriesItem.count) View.VISIBLE else View.GONE
            setOnClickListener {
                onClickViewAllCategoriesFn?.invoke()
            }
        }
        binding.tvLabel.apply {
            // The flag is true only off home with a non-empty name, the opposite context from the
            // button.
            visibility = (!isFromHome && !categoriesItem.name.isNullOrEmpty()).toVisibility()
            text = categoriesItem.name
        }
    }
}
