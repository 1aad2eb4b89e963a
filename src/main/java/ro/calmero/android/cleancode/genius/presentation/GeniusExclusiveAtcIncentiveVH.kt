/*
 * Connects GeniusExclusiveAtcIncentiveUIModel items to a RecyclerView. The nested Delegator claims
 * items of that type, uses the layout resource id as its view type, and creates holders from that
 * layout. bind then hands each model to the inflated ViewGeniusExclusiveAtcIncentive.
 */
package ro.calmero.android.cleancode.genius.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator

class GeniusExclusiveAtcIncentiveVH(view: View) :
    LiveVH<GeniusExclusiveAtcIncentiveUIModel>(view) {

    /**
     * If the inflated root is not a ViewGeniusExclusiveAtcIncentive, the safe cast yields null and
     * the item stays unbound. Payloads are ignored, so every bind sets the full label.
     */
    override fun bind(data: GeniusExclusiveAtcIncentiveUIModel, payloads: List<Any>?) {
        (itemView as? ViewGeniusExclusiveAtcIncentive)?.bind(data)
    }

    companion object {

        val layout = R.layout.item_genius_exclusive_atc_incentive
    }

    class Delegator : VHDelegator<GeniusExclusiveAtcIncentiveUIModel>() {

        init {
            // The layout resource id doubles as the view type, so the type registered here and the
            // view built in create stay tied to the same resource.
            viewType = layout
        }

        override fun create(parent: ViewGroup): RecyclerView.ViewHolder =
            GeniusExclusiveAtcIncentiveVH(parent.newView(layout))

        override fun matchesViewType(item: Any): Boolean =
            item is GeniusExclusiveAtcIncentiveUIModel
    }
}
