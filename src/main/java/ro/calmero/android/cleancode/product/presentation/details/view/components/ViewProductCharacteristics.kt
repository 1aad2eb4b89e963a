/*
 * Shows a card that lists product characteristics as name and value text rows and passes taps on
 * its "more" button to a listener. Callers pass a model to bind, which clears the row container
 * and then inflates one name TextView and one value TextView per item into that same container, in
 * list order. The container shows only when the list is non-empty, and a bottom fade overlay shows
 * only when there are more than two items. The listener may be set at any time, because the click
 * handler reads the field on each tap.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.databinding.IncludeProductCharacteristicsBinding

class ViewProductCharacteristics @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : CardView(ctx, attrs, defStyleAttr) {

    /**
     * List order is display order; an empty list hides the row container.
     */
    data class CharacteristicsModel(val characteristics: List<CharacteristicItemModel>)
    data class CharacteristicItemModel(val name: String, val value: String)

    interface OnCharacteristicsListener {
        fun onMoreCharacteristicsClick()
    }

    /**
     * Attached to this card on inflation; it is declared above init, so it exists when init wires
     * the button.
     */
    private val binding = IncludeProductCharacteristicsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, taps on the more button do nothing.
     */
    private var characteristicsCallback: OnCharacteristicsListener? = null

    init {
        bindMoreAction()
    }

    private fun bindMoreAction() {
        // Registered once at construction and reads the callback on each click, so later
        // setCharacteristicsListener calls take effect without rebinding.
        binding.btnCharacteristicsMore.setOnClickListener { characteristicsCallback?.onMoreCharacteristicsClick() }
    }

    fun setCharacteristicsListener(listener: OnCharacteristicsListener?) {
        characteristicsCallback = listener
    }

    fun bind(data: CharacteristicsModel) {
        // Clearing first makes a repeated bind replace rows rather than append them: binding three
        // items twice leaves six child views, not twelve.
        removeCharacteristics()
        bindCharacteristics(data.characteristics)
    }

    private fun removeCharacteristics() { binding.llCharacteristicsContainer.removeAllViews() }

    private fun bindCharacteristics(characteristics: List<CharacteristicItemModel>) {

        // For items A, B and C the children become nameA, valueA, nameB, valueB, nameC, valueC,
        // and only nameA is flagged as first.
        characteristics.forEachIndexed { position, item ->
            addCharacteristicLineView(item, isFirstCharacteristic = position == 0)
        }

        val characteristicsListSize = characteristics.size

        binding.llCharacteristicsContainer.visibility = (characteristicsListSize > 0).toVisibility()

        setFadingCharacteristicsBottomEdge(characteristicsListSize)
    }

    private fun setFadingCharacteristicsBottomEdge(characteristicsListSize: Int) {
        // Counts items, not child views: two items (four views) show no fade, while three items
        // show it.
        binding.fadeCharacteristicsContentBottom.visibility = (characteristicsListSize > 2).toVisibility()
    }

    private fun addCharacteristicLineView(characteristic: CharacteristicItemModel, isFirstCharacteristic: Boolean) {
        val inflater = LayoutInflater.from(context)

        addCharacteristicNameView(inflater, characteristic.name, isFirstCharacteristic)
        addCharacteristicValueView(inflater, characteristic.value)
    }

    private fun addCharacteristicNameView(inflater: LayoutInflater, characteristicName: String, isFirstCharacteristic: Boolean) {
        val tvNameTextView =
            inflater.inflate(R.layout.item_product_characteristic_name, binding.llCharacteristicsContainer, false) as TextView

        tvNameTextView.text = characteristicName

        binding.llCharacteristicsContainer.addView(tvNameTextView)

        // first characteristic name has no extra top margin
        if (isFirstCharacteristic) {
            (tvNameTextView.layoutParams as MarginLayoutParams).apply {
                topMargin = 0
            }
        }
    }

    /**
     * Called right after the matching name view, which keeps each value directly below its name in
     * the container.
     */
    private fun addCharacteristicValueView(inflater: LayoutInflater, characteristicValue: String) {
        val tvValueTextView =
            inflater.inflate(R.layout.item_product_characteristic_value, binding.llCharacteristicsContainer, false) as TextView

        tvValueTextView.text = characteristicValue

        binding.llCharacteristicsContainer.addView(tvValueTextView)
    }
}
