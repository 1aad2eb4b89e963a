/*
 * Binds ECreditItemDetailsInfo entries of the e-credit details list to
 * ECreditProductDetailsInfoVH. The delegate wires no callbacks into the holder, and the layout id
 * comes from the holder's RES_ID_LAYOUT, so the holder and its layout are paired in one place.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemDetailsInfo
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.ECreditProductDetailsInfoVH

internal class ECreditProductDetailsInfoDelegate :
    AbsListItemAdapterDelegate<ECreditItemDetailsInfo, DisplayableEcreditItem, ECreditProductDetailsInfoVH>() {

    override fun isForViewType(
        item: DisplayableEcreditItem,
        items: MutableList<DisplayableEcreditItem>,
        position: Int
    ): Boolean {
        return item is ECreditItemDetailsInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup): ECreditProductDetailsInfoVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(ECreditProductDetailsInfoVH.RES_ID_LAYOUT, parent, false)
        return ECreditProductDetailsInfoVH(view)
    }

    /**
     * The payloads list is ignored, so every bind, including one for a partial-change
     * notification, redraws the whole row from the item.
     */
    override fun onBindViewHolder(
        item: ECreditItemDetailsInfo,
        viewHolder: ECreditProductDetailsInfoVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
