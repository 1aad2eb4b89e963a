/*
 * Shows one characteristic's products as a selectable list, using one of two holder kinds chosen
 * by isNewDesignEnabled. setData replaces the list, stores the display type and records the first
 * row already marked selected. Holders report taps by adapter position to onClickItemFn, which
 * passes available items to the caller's callback and then moves the selected flag from the old
 * row to the new one. onCreateViewHolder and onBindViewHolder both branch on the same constructor
 * flag, so each holder cast matches the holder that was created.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter._family

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.databinding.ItemFamilyCharacteristicNewDesignBinding
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

class AdapterFamilyCharacteristic(
    private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit,
    private val isFashionProduct: Boolean,
    private val isNewDesignEnabled: Boolean,
    private val legalUnit: LegalUnit?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<CharacteristicProduct>()
    private var type: String = "text"
    /**
     * A value of -1 means no row is selected; updateItemSelection then does nothing, because
     * getOrNull returns null for it.
     */
    private var currentlySelectedItemPosition: Int = -1

    private fun updateItemSelection(position: Int, isSelected: Boolean) {
        data.getOrNull(position)?.let {
            it.isSelected = isSelected
            notifyItemChanged(position)
        }
    }

    /**
     * Taps on the row that is already selected, and taps on unavailable items, are ignored. The
     * callback runs before the flags change. For example, with row 2 selected, a tap on available
     * row 4 sends item 4 to the callback, clears row 2, marks row 4 and stores 4.
     */
    private val onClickItemFn: (Int) -> Unit = { position ->
        if (position != currentlySelectedItemPosition) {
            val characteristicProduct = data.getOrNull(position)
            characteristicProduct?.run {
                if (isAvailable) {
                    onClickFamilyCharacteristicFn.invoke(this)
                    updateItemSelection(currentlySelectedItemPosition, false)
                    updateItemSelection(position, true)
                    currentlySelectedItemPosition = position
                }
            }
        }
    }

    fun setData(characteristic: Characteristic) {
        // A null display type becomes "", which the older holder matches as neither "image" nor
        // "text", so it leaves its visibilities as they were.
        type = characteristic.displayType ?: ""
        data.clear()
        data.addAll(characteristic.products.orEmpty())
        // If several products arrive already selected, only the first one is tracked; if none are,
        // the value is -1.
        currentlySelectedItemPosition = data.indexOfFirst { it.isSelected }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isNewDesignEnabled) {
            val itemBinding = ItemFamilyCharacteristicNewDesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FamilyCharacteristicNewDesignVH(binding = itemBinding, onClickItemFn = onClickItemFn)
        } else {
            FamilyCharacteristicVH(
                LayoutInflater.from(parent.context).inflate(
                    FamilyCharacteristicVH.getLayout(isFashionProduct),
                    parent,
                    false
                ),
                onClickItemFn
            )
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on onCreateViewHolder having used the same isNewDesignEnabled value,
        // which cannot change after construction.
        if (isNewDesignEnabled) {
            (holder as FamilyCharacteristicNewDesignVH).bind(data[position], legalUnit)
        } else {
            (holder as FamilyCharacteristicVH).bind(type, data[position], isFashionProduct)
        }
    }

}
