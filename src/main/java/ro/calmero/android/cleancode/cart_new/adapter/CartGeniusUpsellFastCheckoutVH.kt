/*
 * Shows a fast-checkout upsell card. Before activation it offers a button or a switch, and in
 * every other state it shows a logo with a state icon. Listeners are attached once in init, and
 * bind changes only texts, colors, checked state and visibility. The holder is built either by
 * Delegator inside the cart list or by create from a ViewStub, which leaves
 * onSwitchUserInteraction at its empty default. Views are looked up by id on each call, and most
 * lookups use safe calls so that a missing view is skipped.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setExtCompoundDrawables
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart_new.CartViewTypes

class CartGeniusUpsellFastCheckoutVH(
    view: View,
    onClickTryGenius: (tapOnButton: Boolean, isCheckBox: Boolean) -> Unit,
    onSwitchUserInteraction: () -> Unit = {}
) : LiveVH<GeniusUpsellFastCheckoutItem>(view) {

    init {
        // A button tap reports tapOnButton=true and isCheckBox=true.
        itemView.findViewById<View>(R.id.btnGenius)?.setOnClickListener {
            onClickTryGenius(true, true)
        }
        itemView.findViewById<SwitchCompat>(R.id.switchGenius)?.apply {
            // Runs on any checked change, including those made by bind, and reports
            // tapOnButton=false with the new checked value.
            setOnCheckedChangeListener { _, isChecked ->
                onClickTryGenius(false, isChecked)
            }
            // A click listener runs only on taps, after the switch has toggled, so it separates
            // user interaction from bind setting isChecked.
            setOnClickListener {
                onSwitchUserInteraction()
            }
        }
    }

    // Payloads are not checked, so every bind redraws all fields.
    override fun bind(data: GeniusUpsellFastCheckoutItem, payloads: List<Any>?) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.apply {
            text = data.title
            setTextColor(context.getColorCompat(data.state.color))
        }
        itemView.findViewById<TextView>(R.id.tvDetails)?.text = data.details
        itemView.findViewById<SwitchCompat>(R.id.switchGenius)?.apply {
            // When the bound value differs from the switch's current state, this fires the
            // listener set in init and calls onClickTryGenius(false, data.isChecked).
            isChecked = data.isChecked
        }

        // Before activation exactly one control is visible: displayCheckBox true shows the switch
        // and false shows the button; the title carries the expanded logo at its end and the logo
        // group is hidden.
        if (data.state == GeniusUpsellFastCheckoutItem.ActivationState.NotActivated) {
            tvTitle?.setExtCompoundDrawables(0, 0, R.drawable.ic_genius_logo_expanded, 0)
            itemView.findViewById<View>(R.id.groupLogo)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.btnGenius)?.visibility = if (data.displayCheckBox) View.GONE
            else View.VISIBLE
            itemView.findViewById<SwitchCompat>(R.id.switchGenius)?.visibility = if (data.displayCheckBox) View.VISIBLE
            else View.GONE
        } else {
            // Any other state hides both controls and shows the logo group with the icon tied to
            // that state.
            tvTitle?.setExtCompoundDrawables()
            itemView.findViewById<View>(R.id.groupLogo).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.ivLogoState)?.setImageResource(data.state.icon)
            itemView.findViewById<View>(R.id.btnGenius)?.visibility = View.GONE
            itemView.findViewById<SwitchCompat>(R.id.switchGenius)?.visibility = View.GONE
        }
    }

    companion object {
        val layout = R.layout.item_cart_genius_upsell_fast_checkout

        /**
         * Inflates the upsell layout into the given stub and builds a holder on the inflated view.
         */
        fun create(
            viewStub: ViewStub,
            onWidgetClicked: (tapOnButton: Boolean, isCheckBox: Boolean) -> Unit
        ): CartGeniusUpsellFastCheckoutVH {
            // The layout must be set before inflate, which replaces the stub with the inflated
            // view; a ViewStub can be inflated only once, so this runs once per stub.
            viewStub.layoutResource = layout
            return CartGeniusUpsellFastCheckoutVH(viewStub.inflate(), onWidgetClicked)
        }
    }

    // Used inside the adapter, where the caller supplies both callbacks, including the
    // switch-interaction one.
    class Delegator(
        private val onClickTryGenius: (tapOnButton: Boolean, isCheckBox: Boolean) -> Unit,
        private val onSwitchUserInteraction: () -> Unit
    ) : VHDelegator<GeniusUpsellFastCheckoutItem>() {
        init {
            viewType = CartViewTypes.GENIUS_UPSELL_FAST_CHECKOUT.id
        }

        override fun create(parent: ViewGroup) =
            CartGeniusUpsellFastCheckoutVH(newView(parent, layout), onClickTryGenius, onSwitchUserInteraction)

        override fun matchesViewType(item: Any) = item is GeniusUpsellFastCheckoutItem
    }
}
