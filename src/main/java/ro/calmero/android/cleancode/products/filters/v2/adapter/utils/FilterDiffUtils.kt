/*
 * Supplies one shared DiffUtil.ItemCallback for quick-filter list items. Item identity is decided
 * per item type, and contents are compared by plain equality.
 */
package ro.calmero.android.cleancode.products.filters.v2.adapter.utils

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.SortAndFilterDomainModel
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel
import ro.calmero.android.cleancode.products.filters.v2.model.QuickFilterSectionDomainModel

class FilterDiffUtils {
    companion object {
        /**
         * A single instance is returned to every caller of getDiffCallback; it holds no state
         * between calls.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<QuickFilterItem>() {
            override fun areItemsTheSame(oldItem: QuickFilterItem, newItem: QuickFilterItem): Boolean {
                // A typed branch applies only when both items have the same type; mixed types fall
                // to the else branch, which uses equals.
                return when {
                    oldItem is FilterModel && newItem is FilterModel -> oldItem.id == newItem.id
                    // Sections are the same item only when their rupture ids match in order. For
                    // example, [3, 7] vs [3, 7] is true, but [3, 7] vs [7, 3] is false, so a
                    // reorder or a count change makes DiffUtil see a remove plus an insert.
                    oldItem is FilterCategorySectionDomainModel && newItem is FilterCategorySectionDomainModel -> {
                        var isTheSame = false
                        if (oldItem.ruptureItems.size == newItem.ruptureItems.size) {
                            val oldIndexes = oldItem.ruptureItems.map { it.id }
                            val newIndexes = newItem.ruptureItems.map { it.id }
                            isTheSame = oldIndexes == newIndexes
                        }
                        isTheSame
                    }
                    // Sort sections match whenever they hold the same number of sort options,
                    // whichever options those are.
                    oldItem is SortAndFilterDomainModel && newItem is SortAndFilterDomainModel ->
                        oldItem.sortOptions.size == newItem.sortOptions.size
                    // The same ordered-id rule as for category sections, applied to quick filters.
                    oldItem is QuickFilterSectionDomainModel && newItem is QuickFilterSectionDomainModel -> {
                        var isTheSame = false
                        if (oldItem.quickFilters.size == newItem.quickFilters.size) {
                            val oldIndexes = oldItem.quickFilters.map { it.id }
                            val newIndexes = newItem.quickFilters.map { it.id }
                            isTheSame = oldIndexes == newIndexes
                        }
                        isTheSame
                    }
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: QuickFilterItem, newItem: QuickFilterItem): Boolean {
                return oldItem == newItem
            }
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<QuickFilterItem> {
            return diffCallback
        }
    }
}
