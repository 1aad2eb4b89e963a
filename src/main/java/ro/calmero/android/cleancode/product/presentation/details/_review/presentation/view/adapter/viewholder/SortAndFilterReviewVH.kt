/*
 * Draws the sort and filter bar of the review list. bind sets the filter label from the model's
 * rating and the sort label from the model's options, then wires both containers. The filter
 * container calls straight back. The sort container opens a popup built from the options, keyed by
 * each option's hash code, and maps the chosen item back to its option before calling
 * onSortClickFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.databinding.ItemReviewSortBinding
import ro.calmero.android.holders.SortOption

class SortAndFilterReviewVH(itemView: View, private val onSortClickFn: (newSort: SortOption) -> Unit, private val onFilterClickFn: () -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemReviewSortBinding.bind(itemView)

    fun bind(filterModel: FilterHolderModel) {
        setFilterValue(filterModel)

        // The active option's placeholder wins. Otherwise the first option flagged selected is
        // used, or an empty string if that option has no placeholder. With no selected option, the
        // label gets null.
        binding.tvSortValue.text = filterModel.activeSortOption?.placeholder ?: filterModel.sortOptions?.firstOrNull { it.isSelected }?.let { it.placeholder ?: "" }

        binding.llContainerReviewFilter.setOnClickListener {
            onFilterClickFn()
        }

        binding.llContainerReviewSort.setOnClickListener {
            // Listeners are replaced on each bind, so a click uses the options from the latest
            // bind.
            showSortMenuPopup(filterModel.sortOptions ?: emptyList())
        }
    }

    private fun showSortMenuPopup(sortOptions: List<SortOption>) {
        val popup = PopupMenu(itemView.context, binding.llContainerReviewSort)
        popup.apply {
            sortOptions.forEachIndexed { index, option ->
                menu.add(0, option.hashCode(), index, option.placeholder)
            }

            // getItem(index) lines up with the option index because each item was added with that
            // index as its order. The selected option is drawn in the primary colour and the
            // others in the primary text colour.
            sortOptions.forEachIndexed { index, option ->
                SpannableString(menu.getItem(index).title).let {
                    it.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, if (option.isSelected)  R.color.primary else  R.color.primary_text)), 0, it.length, 0)
                    menu.getItem(index).title = it
                }
            }

            setOnMenuItemClickListener { item: MenuItem ->
                val newSort = sortOptions.find { item.itemId == it.hashCode() }
                newSort?.let {
                    onSortClickFn(newSort)
                }

                // Returning true marks the click as handled, even when no option matched the item
                // id.
                return@setOnMenuItemClickListener true
            }
        }.show()
    }

    private fun setFilterValue(filterModel: FilterHolderModel) {
        // Rating is matched as text: "3" picks the three-star label, while null or any other
        // value, such as "0", falls back to all reviews.
        val res = when (filterModel.rating) {
            "1" -> R.string.label_one_star_reviews
            "2" -> R.string.label_two_stars_reviews
            "3" -> R.string.label_three_stars_reviews
            "4" -> R.string.label_four_stars_reviews
            "5" -> R.string.label_five_stars_reviews
            else -> R.string.label_all_reviews
        }

        binding.tvFilterValue.setText(res)
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_review_sort
    }
}
