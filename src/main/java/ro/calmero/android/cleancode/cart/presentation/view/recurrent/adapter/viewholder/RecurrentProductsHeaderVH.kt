/*
 * Binds the header row of the recurrent-products list: the nested Delegator tells the adapter
 * which items this holder accepts and inflates its layout, and bind fills the title, background
 * and DSA info icon from the item.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.CartRecurrentProductHeaderItem
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl

class RecurrentProductsHeaderVH(view: View) : LiveVH<CartRecurrentProductHeaderItem>(view) {
    class Delegator : VHDelegator<CartRecurrentProductHeaderItem>() {
        init {
            // The layout resource id also serves as the view type.
            viewType = thisViewType
        }

        override fun create(parent: ViewGroup) = RecurrentProductsHeaderVH(
            parent.newView(layout)
        )

        override fun matchesViewType(item: Any) = item is CartRecurrentProductHeaderItem

        companion object {
            val thisViewType = layout
        }
    }

    override fun bind(data: CartRecurrentProductHeaderItem, payloads: List<Any>?) {
        with(itemView) {
            val tvTitle = findViewById<TextView>(R.id.tvHeaderTitle)

            // When both a title resource id and a plain title are set, the plain title wins
            // because it is applied second.
            data.titleResId?.let {
                tvTitle.setText(it)
            }
            data.title?.let {
                tvTitle.text = it
            }
            findViewById<View>(R.id.parent).setBackgroundColor(
                context.getColorCompat(data.backgroundColorRes)
            )
            // The ?. skips layouts without the info icon; the icon is shown only when the item
            // carries a DSA model, and a click passes that model to DSADialogObserverImpl.update.
            findViewById<View>(R.id.ivDSAInfo)?.apply {
                isVisible = data.dsauiModel != null
                setOnClickListener {
                    data.dsauiModel?.let(DSADialogObserverImpl::update)
                }
            }
        }
    }

    companion object {
        private val layout = R.layout.item_recurrent_products_header
    }
}
