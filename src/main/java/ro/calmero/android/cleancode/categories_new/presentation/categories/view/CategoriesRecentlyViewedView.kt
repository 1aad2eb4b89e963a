/*
 * Shows recently viewed categories in a horizontal list, with a delete icon on each row and a
 * delete-all button that asks for confirmation. Taps go from a row's holder to the adapter's
 * shared listener. That listener updates the adapter's list where needed and calls the view's two
 * lambdas, which forward to callback as it is at the moment of the tap. Null is reported as the
 * deleted category both on delete-all and when the last row is deleted.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.databinding.ItemCategoriesRecentlyItemBinding
import ro.calmero.android.databinding.ItemCategoriesRecentlyViewBinding

class CategoriesRecentlyViewedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * RelativeLayout during construction.
     */
    private val binding: ItemCategoriesRecentlyViewBinding =
        ItemCategoriesRecentlyViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambdas read callback when a row is tapped, not when the adapter is made, so callback
     * can be set after construction. While callback is null, taps are dropped.
     */
    private val categoriesAdapter =
        CategoriesRecentlyViewedAdapter(
            onCategoryClick = {
                callback?.onRecentlyViewedCategoryClick(it)
            },
            onCategoryDeleted = {
                callback?.onRecentlyViewedCategoryDeleted(it)
            }
        )

    var callback: CategoriesViewedListener? = null

    init {
        with(binding.rvRecentlyViewedCategories) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoriesAdapter
        }
    }

    /**
     * A null list shows no rows. The delete-all icon gets its click handler here, so it has none
     * until the first bind.
     */
    fun bind(categories: List<CategoryNew>?) {
        categoriesAdapter.setData(categories)
        setDeleteListener()
    }

    private fun setDeleteListener() {
        binding.ivDeleteAllCategories.setOnClickListener {
            // A new dialog is built on each tap. Confirming reports null to callback, the same
            // value the adapter sends when its last item is deleted. Cancel only dismisses the
            // dialog.
            val alertDialog = AlertDialog.Builder(context, R.style.EmagDialogDayNight)
                .setMessage(R.string.label_deleteAllRecentCategories)
                .setNegativeButton(R.string.txt_cancel) { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton(R.string.option_delete) { dialog, _ ->
                    callback?.onRecentlyViewedCategoryDeleted(null)
                    dialog?.dismiss()
                }
                .create()

            // Button colours are set in the show listener, because that is when the dialog's
            // buttons can be looked up.
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary))
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary))
            }

            alertDialog.show()
        }
    }

    interface CategoriesViewedListener {
        fun onRecentlyViewedCategoryClick(category: CategoryNew)
        fun onRecentlyViewedCategoryDeleted(category: CategoryNew?)
    }

    private class CategoriesRecentlyViewedAdapter(
        private val onCategoryClick: (CategoryNew) -> Unit,
        private val onCategoryDeleted: (CategoryNew?) -> Unit
    ) : RecyclerView.Adapter<ItemCategoryViewedVH>() {

        private val categories = mutableListOf<CategoryNew>()

        /**
         * Every holder this adapter creates shares this one listener. It reads categories at call
         * time, so it acts on the adapter's current list.
         */
        private var listener: CategoriesViewedListener =
            object : CategoriesViewedListener {
                override fun onRecentlyViewedCategoryClick(category: CategoryNew) {
                    onCategoryClick.invoke(category)
                }

                override fun onRecentlyViewedCategoryDeleted(category: CategoryNew?) {
                    // Removing the last remaining item clears the whole list
                    if (categories.size == 1) {
                        onCategoryDeleted(null)
                    } else {
                        // indexOf gives -1 for an item that is not in the list, and takeIf drops
                        // it, so nothing is removed or reported. Example: with [A, B, C], deleting
                        // B removes index 1, animates only that row away and reports B.
                        categories.indexOf(category).takeIf { it in categories.indices }?.let { index ->
                            categories.removeAt(index)
                            notifyItemRemoved(index)
                            onCategoryDeleted(category)
                        }
                    }
                }

            }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<CategoryNew>?) {
            categories.clear()
            categories.addAll(data.orEmpty())
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCategoryViewedVH {
            return ItemCategoryViewedVH(
                ItemCategoriesRecentlyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )
        }

        override fun onBindViewHolder(holder: ItemCategoryViewedVH, position: Int) {
            val category = categories[position]
            holder.bind(category)

        }

        override fun getItemCount(): Int = categories.size

    }

    private class ItemCategoryViewedVH(
        private val binding: ItemCategoriesRecentlyItemBinding,
        private val itemListener: CategoriesViewedListener
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            val resId = R.layout.item_categories_recently_item
        }

        /**
         * Both listeners are attached again for this category, so a recycled holder reports its
         * new item.
         */
        fun bind(category: CategoryNew) {
            binding.tvCategoryViewed.text = category.name
            setListeners(category)
        }

        private fun setListeners(category: CategoryNew) {
            binding.tvCategoryViewed.setOnClickListener {
                itemListener.onRecentlyViewedCategoryClick(category)
            }
            // The shared listener decides whether this removes one row or reports null.
            binding.icDeleteCategory.setOnClickListener {
                itemListener.onRecentlyViewedCategoryDeleted(category)
            }
        }
    }
}
