/*
 * Holds one filter with its selectable items in a form that can be parcelled, serialized and shown
 * as a quick filter. create builds it from a Filter, and items, isQuickValue and valuesAreComputed
 * can still be changed afterwards.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterItemEntityMapper
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.FilterType

@Parcelize
data class FilterModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean,
    val choiceType: String,
    val filterType: FilterType?,
    var items: MutableList<ItemModel>,
    val isMultivalued: Boolean,
    val badgeUrl: String? = null,
    val isToggleEnabled: Boolean = false,
    var isQuickValue: Boolean = false,
    var valuesAreComputed: Boolean? = null
) : Parcelable, Serializable, QuickFilterItem {
    companion object {
        /**
         * A null choiceType becomes an empty string and null items become an empty list before
         * mapping to ItemModel, and isQuickValue always starts false.
         */
        fun create(
            filter: Filter,
            filterItemEntityMapper: FilterItemEntityMapper
        ): FilterModel = with(filter) {
            FilterModel(
                id = id,
                name = name,
                isSelected = isSelected,
                choiceType = choiceType ?: "",
                filterType = type,
                items = filterItemEntityMapper.fromEntity(items ?: emptyList())
                    .toMutableList(),
                isMultivalued = isMultivalued(),
                badgeUrl = badgeUrl,
                isToggleEnabled = isCustomQuickFilter,
                isQuickValue = false,
                valuesAreComputed = valuesAreComputed
            )
        }
    }

    /**
     * False when filterType is null; otherwise compares its name with a fixed string.
     */
    val isDeliveryEstimateFilter get() = filterType?.name == "delivery_estimate"
}
