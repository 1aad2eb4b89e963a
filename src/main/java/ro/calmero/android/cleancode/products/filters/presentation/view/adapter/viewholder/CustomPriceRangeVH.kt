/*
 * Shows a price range filter row with a selection radio button, two price fields and a range
 * slider, and writes the chosen range back into the bound ItemModel. bind clamps the stored min
 * and max into the initial range, fills the fields and slider, then attaches listeners. Slider
 * moves rewrite both fields, and each field's watcher validates the number, updates min or max and
 * customId, and calls onPriceRangeDataChanged. The listeners are held per holder and removed at
 * the start of each bind, so a recycled holder writes only to the item it now shows.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.text.TextWatcher
import android.view.View
import androidx.core.view.forEach
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.databinding.ItemFilterPriceRangeBinding

class CustomPriceRangeVH(
    view: View,
    val onSelectionChanged: (position: Int, item: ItemModel) -> Unit,
    val onPriceRangeDataChanged: (position: Int, item: ItemModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding: ItemFilterPriceRangeBinding =
        ItemFilterPriceRangeBinding.bind(view)

    companion object {
        val RES_ID: Int = R.layout.item_filter_price_range
    }

    /**
     * Kept so the next bind can remove exactly these watchers; doOnTextChanged returns the watcher
     * it adds.
     */
    private var minPriceWatcher: TextWatcher? = null
    private var maxPriceWatcher: TextWatcher? = null

    /**
     * Checks the radio and sets enabled and focusable on every direct child of clContainer except
     * the radio, so the radio stays usable while the fields and slider lock when the item is not
     * selected.
     */
    private fun updateViewState(isEnabled: Boolean) {
        binding.rbFilterSelection.isChecked = isEnabled
        binding.clContainer.forEach {
            if (it.id != R.id.rbFilterSelection) {
                it.isEnabled = isEnabled
                it.isFocusable = isEnabled
            }
        }
    }

    fun bind(priceFilterItem: ItemModel) {

        updateViewState(priceFilterItem.isSelected)

        // Minimum value validation between selected ( 5 <=> 25) and range ( 10 <=> 100)
        val minValue = when {
            priceFilterItem.min < priceFilterItem.initialMin -> priceFilterItem.initialMin
            else -> priceFilterItem.min
        }

        // Maximum value validation between selected ( 5 <=> 125) and range ( 10 <=> 110)
        val maxValue = when {
            priceFilterItem.max > priceFilterItem.initialMax -> priceFilterItem.initialMax
            else -> priceFilterItem.max
        }

        // Update view data
        binding.rbFilterSelection.isChecked = priceFilterItem.isSelected
        // The listeners of an earlier bind of this holder are removed first, so setting the fields
        // and the slider here does not write into the item bound before.
        minPriceWatcher?.let { binding.etMinPrice.removeTextChangedListener(it) }
        maxPriceWatcher?.let { binding.etMaxPrice.removeTextChangedListener(it) }
        // Drops the previous bind's slider listener, so setting values below does not echo into
        // the fields.
        binding.sbPriceValues.clearOnChangeListeners()
        // Runs while no watcher is attached, so filling the fields neither changes the item nor
        // calls onPriceRangeDataChanged.
        binding.etMinPrice.setText(minValue.toString())
        binding.etMaxPrice.setText(maxValue.toString())

        // Update Range values in slider...
        with(binding.sbPriceValues) {
            valueFrom = priceFilterItem.initialMin.toFloat()
            valueTo = when {

                // Keeps valueTo above valueFrom, as the slider requires; with initialMin 10 and
                // initialMax 10 it becomes 10.1.
                priceFilterItem.initialMax > priceFilterItem.initialMin ->
                    priceFilterItem.initialMax.toFloat()

                else -> priceFilterItem.initialMin.toFloat() + 0.1f
            }
            values = listOf(minValue.toFloat(), maxValue.toFloat())
        }

        // Listener to handle slider changes
        binding.sbPriceValues.addOnChangeListener { slider, _, _ ->
            binding.etMinPrice.setText(slider.values[0].toInt().toString())
            // Values are truncated, so 42.7 shows as 42. Each setText fires that field's watcher,
            // so one slider move updates min and max and calls onPriceRangeDataChanged twice.
            binding.etMaxPrice.setText(slider.values[1].toInt().toString())
        }

        // Handle edit text change on minimum price value
        minPriceWatcher = binding.etMinPrice.doOnTextChanged { s, _, _, _ ->
            with(s?.toString()?.toDoubleOrNull()) {
                // Empty or non-numeric text leaves the item untouched and reports nothing.
                if (null != this) {

                    // A number inside initialMin..initialMax is stored as typed: typing 20 while
                    // the max field shows 100 gives customId 20.0-100. Any other value resets min
                    // to initialMin and customId to the full initial range.
                    if (this <= priceFilterItem.initialMax && priceFilterItem.initialMin <= this) {
                        priceFilterItem.customId = "$this-${binding.etMaxPrice.text}"
                        priceFilterItem.min = this
                    } else {
                        priceFilterItem.customId =
                            "${priceFilterItem.initialMin}-${priceFilterItem.initialMax}"
                        priceFilterItem.min = priceFilterItem.initialMin
                    }

                    onPriceRangeDataChanged.invoke(adapterPosition, priceFilterItem)
                }
            }
        }

        // Handle edit text change on maximum price value
        maxPriceWatcher = binding.etMaxPrice.doOnTextChanged { s, _, _, _ ->

            with(s?.toString()?.toDoubleOrNull()) {

                if (null != this) {

                    // Same rule as the min watcher, applied to max; an out-of-range value resets
                    // max to initialMax.
                    if (this <= priceFilterItem.initialMax && priceFilterItem.initialMin <= this) {
                        priceFilterItem.customId = "${binding.etMinPrice.text}-$this"
                        priceFilterItem.max = this
                    } else {
                        priceFilterItem.customId =
                            "${priceFilterItem.initialMin}-${priceFilterItem.initialMax}"
                        priceFilterItem.max = priceFilterItem.initialMax
                    }

                    onPriceRangeDataChanged.invoke(adapterPosition, priceFilterItem)
                }
            }
        }

        // Only ever sets isSelected to true; nothing in this holder clears it.
        binding.rbFilterSelection.setOnClickListener {
            priceFilterItem.isSelected = true
            onSelectionChanged.invoke(adapterPosition, priceFilterItem)
        }
    }
}
