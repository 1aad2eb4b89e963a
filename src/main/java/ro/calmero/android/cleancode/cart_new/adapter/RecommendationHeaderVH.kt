/*
 * Shows the title of a recommendation section as a header row in the cart. The Delegator registers
 * the row under REC_HEADER and claims CartRecommendationHeader items. Binding writes
 * data.rec.title into the header text view.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.databinding.ItemCartRecommendationHeaderBinding

class RecommendationHeaderVH(
    view: View,
) : LiveVH<CartRecommendationHeader>(view) {

    companion object {
        val layout = R.layout.item_cart_recommendation_header
    }

    val binding = ItemCartRecommendationHeaderBinding.bind(view)

    override fun bind(data: CartRecommendationHeader, payloads: List<Any>?) {
        // Payloads are not checked here, unlike the other cart holders, so partial binds also
        // rewrite the title.
        binding.tvRecHeaderTitle.setTextAndVisibility(data.rec.title)
    }

    class Delegator : VHDelegator<DisplayableVendorCartHeader>() {

        init {
            viewType = CartViewTypes.REC_HEADER.id
        }

        override fun create(parent: ViewGroup): RecommendationHeaderVH =
            RecommendationHeaderVH(parent.newView(layout))

        /**
         * This check decides which items use this row, so only CartRecommendationHeader instances
         * are routed here.
         */
        override fun matchesViewType(item: Any): Boolean = item is CartRecommendationHeader
    }
}
