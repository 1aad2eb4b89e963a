/*
 * Shows the free-delivery progress component as one cart row. The holder passes its data model to
 * the custom progress view, together with an optional callback for showing vendor recommendations.
 * The Delegator registers the row under FREE_DELIVERY_SLIDER and creates it for
 * FreeDeliveryDataModel items. Partial updates with payloads are skipped.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.databinding.ItemCartFreeDeliverySliderBinding

class FreeDeliverySliderVH(
    view: View,
    private val onShowVendorRecClickFn: ((FreeDeliveryDataModel) -> Unit)? = null
) : LiveVH<FreeDeliveryDataModel>(view) {

    val binding = ItemCartFreeDeliverySliderBinding.bind(view)

    override fun bind(data: FreeDeliveryDataModel, payloads: List<Any>?) {
        // A bind that carries payloads changes nothing, so the progress view only redraws when the
        // whole row is bound again.
        if (!payloads.isNullOrEmpty()) return

        binding.viewFreeDeliveryProgress.bind(data, onShowVendorRecClickFn = onShowVendorRecClickFn)
    }

    class Delegator(
        private val onShowVendorRecClickFn: ((FreeDeliveryDataModel) -> Unit)? = null
    ) : VHDelegator<FreeDeliveryDataModel>() {

        init {
            viewType = CartViewTypes.FREE_DELIVERY_SLIDER.id
        }

        override fun create(parent: ViewGroup): FreeDeliverySliderVH =
            FreeDeliverySliderVH(
                parent.newView(R.layout.item_cart_free_delivery_slider),
                onShowVendorRecClickFn
            )

        override fun matchesViewType(item: Any): Boolean = item is FreeDeliveryDataModel
    }
}
