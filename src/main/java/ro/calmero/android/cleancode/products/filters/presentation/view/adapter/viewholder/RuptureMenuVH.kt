/*
 * Renders one single-choice rupture row with a radio button, a name and an optional result count,
 * and reports taps back through a callback with the adapter position and the item. The nested
 * Delegator builds this holder from the item_filter_choice_single layout for any RuptureItemModel,
 * and the payload-aware bind ignores payloads and redraws the whole row.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.databinding.ItemFilterChoiceSingleBinding

class RuptureMenuVH(
        view: View,
        val onRuptureMenuSelected: (position: Int, item: RuptureItemModel) -> Unit,
) : LiveVH<RuptureItemModel>(view) {

    /**
     * Read once when the holder is created, so every row later bound by this holder uses the same
     * value.
     */
    private val displayFiltersNumberResults =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("display_filters_number_results")
    val binding = ItemFilterChoiceSingleBinding.bind(view)

    fun bind(item: RuptureItemModel) {
        binding.rbSelectedItem.text = item.name
        binding.tvTotalFilters.apply {
            // The count badge shows only when the flag is on and the count is positive; a count of
            // 0 hides it even with the flag on. Its text is set either way.
            visibility = if (item.count > 0 && displayFiltersNumberResults) View.VISIBLE else View.GONE
            text = item.count.toString()
        }
        binding.rbSelectedItem.isChecked = item.isSelected
        // A row tap checks the radio button and copies its isChecked, so it reports the same state
        // as a tap on the button itself.
        binding.root.setOnClickListener {
            binding.rbSelectedItem.isChecked = true
            item.isSelected = binding.rbSelectedItem.isChecked
            onRuptureMenuSelected(adapterPosition, item)
        }
        binding.rbSelectedItem.setOnClickListener {
            // A tap on the button itself copies whatever checked state the button ended up in into
            // the item before notifying.
            item.isSelected = binding.rbSelectedItem.isChecked
            onRuptureMenuSelected(adapterPosition, item)
        }
    }

    override fun bind(data: RuptureItemModel, payloads: List<Any>?) {
        bind(data)
    }

    class Delegator(
            private val onRuptureMenuSelected: (position: Int, item: RuptureItemModel) -> Unit
    ) : VHDelegator<RuptureItemModel>() {
        override fun create(parent: ViewGroup): RuptureMenuVH =
                RuptureMenuVH(parent.newView(RES_ID), onRuptureMenuSelected)

        override fun matchesViewType(item: Any) = item is RuptureItemModel
    }

    companion object {
        val RES_ID = R.layout.item_filter_choice_single
    }
}
