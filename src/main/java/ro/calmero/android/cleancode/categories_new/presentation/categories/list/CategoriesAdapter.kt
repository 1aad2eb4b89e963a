/*
 * Shows CategoryNew items in a RecyclerView. setData replaces the adapter's own list, each new
 * CategoryVH gets the click function from the constructor, and binding hands the item at a
 * position to its holder.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.databinding.ItemCategoryNewListBinding

class CategoriesAdapter(
    private val onClickCategoryFn: (CategoryNew) -> Unit
) : RecyclerView.Adapter<CategoryVH>() {

    /**
     * onBindViewHolder and getItemCount both read this list, and only setData changes it.
     */
    private val categories = mutableListOf<CategoryNew>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CategoryNew>?) {
        // The list is cleared and then copied, so a null argument shows no rows and later changes
        // to the caller's list have no effect here. Every row is then redrawn.
        categories.clear()
        categories.addAll(data.orEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH {
        return CategoryVH(
            ItemCategoryNewListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickListener = onClickCategoryFn
        )
    }

    override fun onBindViewHolder(holder: CategoryVH, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size
}
