/*
 * Binds one Category to a row: Glide loads its icon, the icon's visibility follows whether the
 * icon string is non-empty, and a tap passes the item to onClick.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.viewholder

import android.view.View

import com.bumptech.glide.Glide

import ro.calmero.android.databinding.ItemCategoriesOldBinding

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class CategoryVH(private val onClick: (Category) -> Unit, view: View): SyntheticImportVH(view) {

    companion object {
        const val RES_LAYOUT_ID = R.layout.item_categories_old
    }

    private val binding = ItemCategoriesOldBinding.bind(view)

    fun bind(item: Category) = with(itemView) {
        binding.tvCategoryName.text = item.name
        Glide.with(context).load(item.icon).into(binding.imgCategory)
        binding.imgCategory.visibility = (item.icon.isNotEmpty()).toVisibility()
        // Set again on each bind, so a recycled row reports the category it now shows.
        setOnClickListener { onClick.invoke(item) }
    }
}
