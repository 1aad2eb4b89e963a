/*
 * Row showing a benefit's icon and description. Its nested Delegator creates the holder and claims
 * every BenefitData item in a list, so the row can be added to a delegating adapter.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemGeniusBenefitV2Binding

class GeniusSavingsBenefitVh(view: View) : LiveVH<BenefitData>(view) {

    companion object {
        @LayoutRes
        val layout: Int = R.layout.item_genius_benefit_v2
    }

    /**
     * The binding is created once from the inflated view and reused on every bind.
     */
    val binding = ItemGeniusBenefitV2Binding.bind(view)

    class Delegator : VHDelegator<BenefitData>() {
        override fun create(parent: ViewGroup): GeniusSavingsBenefitVh {
            // The holder is built from a view made by newView with this class's layout.
            return GeniusSavingsBenefitVh(newView(parent, layout))
        }

        override fun matchesViewType(item: Any): Boolean = item is BenefitData
    }

    /**
     * Payloads are ignored, and every bind sets both the icon and the text from the data.
     */
    override fun bind(data: BenefitData, payloads: List<Any>?) = binding.run {
        ivLogo.setImageAndVisibility(data.iconUrl, View.INVISIBLE)
        tvContent.setTextAndVisibility(data.description)
    }
}
