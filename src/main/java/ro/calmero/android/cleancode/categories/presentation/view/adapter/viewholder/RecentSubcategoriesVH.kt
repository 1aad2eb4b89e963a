/*
 * Shows recently viewed categories as a horizontal nested list inside one row, with a delete-all
 * action behind a confirmation dialog. The inner adapter is built once per holder with the open,
 * delete and delete-all callbacks. bind only swaps the adapter's data and re-attaches the
 * delete-all listener. Confirming the dialog calls the delete-all callback, then tells the inner
 * adapter to redraw.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.viewholder

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.databinding.RecentlyViewedCategoriesLayoutNewBinding

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.RecentlyViewedCategoriesItem
import ro.calmero.android.cleancode.categories.presentation._recentlyviewed.RecentSubcategoriesAdapter
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class RecentSubcategoriesVH(private val view: View,
                            onOpenCategoryClick: ((Category) -> Unit)?,
                            onDeleteCategoryClick: ((Category) -> Unit)?,
                            private val onDeleteAllCategoriesClick: (() -> Unit)?) : SyntheticImportVH(view) {

    companion object {
        const val RES_LAYOUT_ID = R.layout.recently_viewed_categories_layout_new
    }

    /**
     * Created once in init and reused for every bind, so recycling the holder does not rebuild the
     * inner adapter.
     */
    var categoriesAdapter: RecentSubcategoriesAdapter
    private val binding = RecentlyViewedCategoriesLayoutNewBinding.bind(view)

    init {
        categoriesAdapter = RecentSubcategoriesAdapter(ArrayList(), onOpenCategoryClick, onDeleteCategoryClick, onDeleteAllCategoriesClick)
        binding.rvRecentlyViewedCategoriesNew.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.rvRecentlyViewedCategoriesNew.adapter = categoriesAdapter
    }

    /**
     * Call this for each item shown; it is what hooks up the delete-all button.
     */
    fun bind(recentlyViewed: RecentlyViewedCategoriesItem) {
        categoriesAdapter.setData(recentlyViewed.categories)
        setListener()
    }

    private fun setListener() {
        binding.ivDeleteAllNew.setOnClickListener {
            val dialog = AlertDialog.Builder(itemView.context)
                    .setMessage(R.string.label_deleteAllRecentCategories)
                    .setNegativeButton(R.string.txt_cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setPositiveButton(R.string.option_delete) { dialog, _ ->
                        onDeleteAllCategoriesClick?.invoke()
                        // Runs after the callback, so the redraw uses whatever list the adapter
                        // holds once the callback has returned.
                        categoriesAdapter.notifyDataSetChanged()
                        dialog?.dismiss()
                    }
                    .create()
            // Button colors are set in the show listener because the dialog's buttons are only
            // available there.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.mainBlue))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.mainBlue))
            }
            dialog.show()
        }
    }
}
