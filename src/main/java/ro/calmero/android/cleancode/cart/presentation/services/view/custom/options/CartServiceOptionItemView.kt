/*
 * Shows one service that can still be added: its name, its price with currency transition info,
 * and an initial price line set through setTextAndVisibility. bind() fills the texts and attaches
 * the add-button click, which hands the bound ServiceItem to onAddServiceClickFn.
 */
package ro.calmero.android.cleancode.cart.presentation.services.view.custom.options

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.utils.getServiceInitialPrice
import ro.calmero.android.utils.withTransitionInfo

/**
 * Displays cart product Service Option Not Selected view
 */
class CartServiceOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onAddServiceClickFn: ((service: ServiceItem) -> Unit)? = null

    init {
        inflate(context, R.layout.item_cart_service_option, this)
    }

    fun bind(item: ServiceItem) {
        bindTitle(item.name)
        bindPrice(item.price)
        handleListeners(item)
    }

    private fun handleListeners(service: ServiceItem) {
        // Each bind replaces the click listener, so the callback receives the most recently bound
        // item.
        findViewById<LinearLayout>(R.id.llServiceAdd).setOnClickListener {
            onAddServiceClickFn?.invoke(service)
        }
    }

    private fun bindTitle(title: String?) {
        findViewById<AppCompatTextView>(R.id.tvCartServicesTitle).text = title
    }

    private fun bindPrice(price: Price?) {
        // When price is null, or when withTransitionInfo returns null, the price text is not
        // assigned and keeps whatever it already showed.
        price?.let {
            it.withTransitionInfo()?.let { text ->
                findViewById<AppCompatTextView>(R.id.tvCartServicesPrice).text = text
            }
        }
        // The initial price is derived from the same possibly null price, so a null price passes
        // null here.
        findViewById<TextView>(R.id.tvCartServicesInitialPrice).apply {
            setTextAndVisibility(price?.getServiceInitialPrice())
        }
    }
}
