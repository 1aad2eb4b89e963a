/*
 * Fills one row of the category list from a CategoryNew and passes taps on the row to the function
 * the adapter supplied.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.list

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.databinding.ItemCategoryNewListBinding

class CategoryVH(
    val binding: ItemCategoryNewListBinding,
    private val onClickListener: (CategoryNew) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        val resIdLayout: Int = R.layout.item_category_new_list
    }

    fun bind(item: CategoryNew) {
        itemView.apply {
            // With no image, the name goes to the centered text view. The other text view and the
            // image are set INVISIBLE rather than GONE, so they keep their space in the layout.
            if (item.image.isNullOrEmpty()) {
                binding.tvCategory.setTextAndVisibility(null, View.INVISIBLE)
                binding.tvCategoryCentered.setTextAndVisibility(item.name)
                binding.ivCategory.setImageAndVisibility(null, View.INVISIBLE)
            } else {
                binding.tvCategoryCentered.setTextAndVisibility(null, View.INVISIBLE)
                binding.tvCategory.setTextAndVisibility(item.name)
                binding.ivCategory.setImageAndVisibility(item.image, View.VISIBLE)
            }
            // The mask uses GONE, so a hidden mask takes no space.
            binding.ivAdultOnlyMask.visibility =
                if(item.displayAdultOnlyMask) View.VISIBLE else View.GONE
            // The listener is set again on every bind because holders are recycled. It captures
            // this item, so a reused row reports the item it now shows.
            setOnClickListener {
                onClickListener(item)
            }
        }
    }
}
