/*
 * Shows one category filter section as a scrollable row of choice chips, one for each rupture, and
 * scrolls the row to the selected chip. The Delegator gives this holder the CATEGORIES view type
 * and passes in two callbacks. Each full bind clears the chip group and rebuilds it from the
 * model, while a bind that carries payloads changes nothing. A tap on the row reports the whole
 * section through the view-all callback. A tap on a chip that is not selected reports that rupture
 * through the item callback.
 */
package ro.calmero.android.cleancode.products.filters.v2.adapter.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel
import ro.calmero.android.cleancode.products.filters.v2.model.FiltersItemViewType
import ro.calmero.android.databinding.ItemFilterCategorySectionBinding

internal class FilterCategorySectionVH(
    view: View,
    private val onCategorySectionItemClick: (RuptureItemModel) -> Unit,
    private val onCategorySectionViewAllClick: (FilterCategorySectionDomainModel) -> Unit,
) : LiveVH<FilterCategorySectionDomainModel>(view) {

    val binding = ItemFilterCategorySectionBinding.bind(view)
    /**
     * Read once for each holder from remote config and used when building chip labels to decide
     * whether result counts are shown.
     */
    private val displayFiltersNumberResults =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("display_filters_number_results")

    override fun bind(data: FilterCategorySectionDomainModel, payloads: List<Any>?) {
        // Only full binds redraw the row, so a bind with payloads leaves the current chips as they
        // are.
        if (!payloads.isNullOrEmpty()) return
        binding.root.setOnClickListener { onCategorySectionViewAllClick(data) }
        // Holders are recycled, so chips from an earlier bind must be cleared before new ones are
        // added.
        binding.cgSelectedFilters.removeAllViews()

        var selectedChip: Chip? = null

        // Children of the first rupture when it has any, otherwise the top-level ruptures
        val allSelected = (data.ruptureItems.getOrNull(0)?.ruptureItems?.ifEmpty { data.ruptureItems } ?: data.ruptureItems)

        allSelected.forEach { rupture ->
            val chip = createChip(itemView.context, rupture)
            // If several ruptures are selected, the last one in the list becomes the scroll
            // target.
            if (rupture.isSelected) selectedChip = chip

            binding.cgSelectedFilters.addView(chip)
        }

        selectedChip?.let { selectedChip ->
            binding.cgSelectedFilters.post {
                binding.svFilters.smoothScrollTo(
                    selectedChip.left - selectedChip.paddingLeft,
                    selectedChip.top
                )
            }
        }
    }

    private fun createChip(context: Context, rupture: RuptureItemModel): Chip {
        val chip = LayoutInflater.from(context).inflate(R.layout.chip_choice_filter_v2_categories, null) as Chip

        // The label comes from the first selected child rupture, or from the rupture itself. For
        // example, a rupture "Phones" whose selected child "Android" has count 12 shows "Android
        // (12)" when the flag is on.
        val filter = rupture.ruptureItems
            ?.firstOrNull {
                it.isSelected
            } ?: rupture

        // The suffix is added only when the count is positive and the flag is set, so a count of 0
        // shows just the name.
        val count = if (filter.count > 0 && displayFiltersNumberResults) " (" + filter.count + ")" else ""

        chip.text = "${filter.name}$count"
        // The checked state follows the parent rupture, even when the label comes from a child.
        chip.isChecked = rupture.isSelected

        chip.setOnClickListener {
            // The chip toggles itself before this listener runs, so its checked state is set back
            // to the model's value. A change in selection only shows after the callback leads to a
            // new bind.
            chip.isChecked = rupture.isSelected
            if (rupture.isSelected.not()) {
                onCategorySectionItemClick(rupture)
            }
        }

        return chip
    }

    class Delegator(
        private val onCategorySectionItemClick: (RuptureItemModel) -> Unit,
        private val onCategorySectionViewAllClick: (FilterCategorySectionDomainModel) -> Unit,
    ) : VHDelegator<FilterCategorySectionDomainModel>() {
        init {
            // This view type id links the delegator to the category section rows.
            viewType = FiltersItemViewType.CATEGORIES.id
        }

        override fun matchesViewType(item: Any) = item is FilterCategorySectionDomainModel

        override fun create(parent: ViewGroup) = FilterCategorySectionVH(
            parent.newView(layout),
            onCategorySectionItemClick,
            onCategorySectionViewAllClick
        )
    }

    companion object {
        val layout = R.layout.item_filter_category_section
    }
}
