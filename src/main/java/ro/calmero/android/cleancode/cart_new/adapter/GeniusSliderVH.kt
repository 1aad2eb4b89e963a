/*
 * Shows the Genius order-value seekbar as one cart row by passing GeniusOrderValueDomain to the
 * custom seekbar view. The Delegator registers the row under GENIUS_SLIDER and creates it for
 * GeniusOrderValueDomain items. Binds that carry payloads are ignored.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.databinding.ItemCartGeniusSliderBinding

class GeniusSliderVH(
    view: View,
) : LiveVH<GeniusOrderValueDomain>(view) {

    companion object {
        val layout = R.layout.item_cart_genius_slider
    }

    val binding = ItemCartGeniusSliderBinding.bind(view)

    override fun bind(data: GeniusOrderValueDomain, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) return

        with(binding) {
            geniusSeekbar.bind(data)
        }
    }

    class Delegator : VHDelegator<GeniusOrderValueDomain>() {

        init {
            viewType = CartViewTypes.GENIUS_SLIDER.id
        }

        override fun create(parent: ViewGroup): GeniusSliderVH =
            GeniusSliderVH(
                parent.newView(R.layout.item_cart_genius_slider)
            )

        override fun matchesViewType(item: Any): Boolean = item is GeniusOrderValueDomain
    }

}
