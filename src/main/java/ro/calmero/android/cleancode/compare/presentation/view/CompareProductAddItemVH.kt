/*
 * Shows the add tile in a compare list and passes taps on its card to an optional callback. The
 * nested Delegator builds the holder from the item_product_compare_add layout and claims only
 * CompareItemAdd items. The callback travels from the Delegator's constructor into each holder it
 * creates.
 */
package ro.calmero.android.cleancode.compare.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.compare.data.model.CompareItemAdd
import ro.calmero.android.databinding.ItemProductCompareAddBinding

class CompareProductAddItemVH(
        val view: View,
        private val onClickAddFn: (() -> Unit)? = null
) : LiveVH<CompareItemAdd>(view) {

    companion object {
        @LayoutRes
        val layout = R.layout.item_product_compare_add
    }

    private val binding = ItemProductCompareAddBinding.bind(view)

    override fun bind(data: CompareItemAdd, payloads: List<Any>?) {
        // A non-empty payload list means a partial update, so the click listener set by the last
        // full bind stays in place.
        if (!payloads.isNullOrEmpty()) return

        binding.cvAddCompareItem.setOnClickListener {
            // If no callback was supplied, taps do nothing.
            onClickAddFn?.invoke()
        }
    }

    open class Delegator(
            private val onClickAddFn: (() -> Unit)? = null
    ) : VHDelegator<CompareItemAdd>() {
        override fun create(parent: ViewGroup) =
                CompareProductAddItemVH(newView(parent, layout), onClickAddFn)

        override fun matchesViewType(item: Any) = item is CompareItemAdd
    }
}
