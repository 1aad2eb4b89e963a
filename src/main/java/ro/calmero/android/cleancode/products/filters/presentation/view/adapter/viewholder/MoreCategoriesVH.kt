/*
 * Holds the row with the view-all-categories button. The listener is wired once in init, so the
 * callback given at construction stays fixed for the holder's life, and a null callback makes taps
 * do nothing.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.databinding.ItemMoreCategoriesFiltersBinding

class MoreCategoriesVH(
    view: View,
    private val onMoreCategoryClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        @LayoutRes
        val resId = R.layout.item_more_categories_filters
    }

    val binding = ItemMoreCategoriesFiltersBinding.bind(view)

    init {
        binding.btnViewAllCategories.setOnClickListener {
            onMoreCategoryClick?.invoke()
        }
    }
}
