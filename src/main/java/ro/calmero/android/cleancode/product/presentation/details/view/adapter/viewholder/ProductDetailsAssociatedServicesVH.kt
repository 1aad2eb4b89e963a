/*
 * Shows one associated-service row: the product name, add-to-cart and details buttons that report
 * the product to a listener, and the initial and current prices. The two price TextViews are
 * wrapped in components, then handed to a price binder, and bind feeds it a price built from the
 * product.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAssociatedServices
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.holders.Product

class ProductDetailsAssociatedServicesVH(
    view: View,
    private val listener: AssociatedServicesListener
) : RecyclerView.ViewHolder(view) {

    interface AssociatedServicesListener {
        fun onClickAddToCart(item: Product)
        fun onClickDetails(item: Product)
    }

    private val initialPriceVhComponent = TextViewComponent()

    private val currentPriceVhComponent = TextViewComponent()

    /**
     * Property initializers and init blocks run in source order, so this block wraps both views
     * before the pricesBindableComponent initializer below receives the components.
     */
    init {
        initialPriceVhComponent.instantiate(view.findViewById(R.id.tvInitialPrice))
        currentPriceVhComponent.instantiate(view.findViewById(R.id.tvCurrentPrice))
    }

    /**
     * The current price view is passed as currentPriceVhComponent.
     */
    private val pricesBindableComponent = ProductPricesBindableComponent(
        itemView.context,
        initialPriceVhComponent,
        currentPriceVhComponent = currentPriceVhComponent
    )

    fun bind(item: ProductDetailsItemAssociatedServices) {
        itemView.findViewById<TextView>(R.id.tvName).text = item.product.name
        // The listeners are set again on every bind, so a recycled holder reports the product of
        // its current item.
        itemView.findViewById<View>(R.id.viewAddToCart).setOnClickListener { listener.onClickAddToCart(item.product) }
        itemView.findViewById<View>(R.id.btnDetails).setOnClickListener { listener.onClickDetails(item.product) }
        pricesBindableComponent.bind(item.product.buildProductPrice())
    }

    companion object {
        val layResId = R.layout.item_product_details_associated_service
    }
}
