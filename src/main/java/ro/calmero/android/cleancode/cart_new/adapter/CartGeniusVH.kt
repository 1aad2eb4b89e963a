/*
 * Shows the cart's upsell tooltip row in a RecyclerView and sends its two taps back to the screen.
 * The Delegator claims any DisplayableGeniusCartData item under the GENIUS_ITEM view type and
 * inflates item_cart_genius. It passes its two optional callbacks to each new CartGeniusVH. The
 * holder wires the clicks once when it is created and fills in the texts on each full bind.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartGeniusBinding

class CartGeniusVH(
    view: View,
    val onShowGeniusLandingClick: ((position: Int) -> Unit)? = null,
    val onCloseGeniusLandingClick: ((position: Int) -> Unit)? = null,
) : LiveVH<DisplayableGeniusCartData>(view) {


    val binding = ItemCartGeniusBinding.bind(view)

    /**
     * Listeners are set once per holder and read adapterPosition only at click time, so a recycled
     * holder reports the row it shows now. A null callback makes the tap do nothing.
     */
    init {
        binding.root.background = ContextCompat.getDrawable(itemView.context, R.drawable.tooltip_genius_new_cart);
        binding.btnShowGeniusLanding.setOnClickListener {
            onShowGeniusLandingClick?.invoke(adapterPosition)
        }
        binding.ivClose.setOnClickListener {
            onCloseGeniusLandingClick?.invoke(adapterPosition)
        }
    }

    override fun bind(data: DisplayableGeniusCartData, payloads: List<Any>?) {
        // A non-empty payload list means a partial update, so the texts stay as they are. If the
        // upsell or widget data is missing, the text is set to null.
        if (payloads.isNullOrEmpty()) {
            binding.tvGeniusDesc.text = data.geniusUpsell?.widget?.title
            binding.btnShowGeniusLanding.text = data.geniusUpsell?.widget?.label
        }
    }

    companion object {
        val layout: Int
            get() = R.layout.item_cart_genius
    }

    class Delegator(
        private val onShowGeniusLandingClick: ((position: Int) -> Unit)? = null,
        private val onCloseGeniusLandingClick: ((position: Int) -> Unit)? = null,
    ) :
        VHDelegator<DisplayableGeniusCartData>() {
        init {
            viewType = CartViewTypes.GENIUS_ITEM.id
        }

        override fun create(parent: ViewGroup) = CartGeniusVH(
            view = newView(parent, layout),
            onShowGeniusLandingClick = onShowGeniusLandingClick,
            onCloseGeniusLandingClick = onCloseGeniusLandingClick
        )

        override fun matchesViewType(
            item: Any,
        ) = item is DisplayableGeniusCartData
    }
}
