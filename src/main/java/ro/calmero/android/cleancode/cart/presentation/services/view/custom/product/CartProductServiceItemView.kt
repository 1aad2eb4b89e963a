/*
 * Hosts a product's services panel in the cart: it inflates its own layout, fills a services list
 * and toggles a separate accessories block. Each bind overload pulls the same three things from
 * its model: the service items, whether accessories may be offered, and the product ids used by
 * the accessories click. Service rows and the accessories block forward user actions to one
 * listener stored in this view. The view reads that listener when a click happens, so it can be
 * set before or after bind.
 */
package ro.calmero.android.cleancode.cart.presentation.services.view.custom.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.domain.model.CartProductServiceItem
import ro.calmero.android.cleancode.cart.presentation.services.utils.isPrimaryProduct
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.CartServiceItemView

class CartProductServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Has no backing field, so each read looks the view up again in the layout inflated by the
     * init block.
     */
    private val clProductOtherOffers: ConstraintLayout
        get() = findViewById(R.id.clProductOtherOffers)

    /**
     * Null until setListener is called; while it is null, every forwarded action is silently
     * dropped through the safe calls below.
     */
    private var cartProductServiceListener: CartProductServiceListener? = null

    fun bind(item: DisplayableProduct) {
        bindServices(CartProductServiceItem.createAll(item))
        // Accessories are shown only when they are available and the item is a primary product, so
        // an available accessory on a non-primary item stays hidden.
        bindAccessoriesVisibility(item.isAccessoriesAvailable && item.isPrimaryProduct())
        handleListeners(item.productId, item.productPrimaryPnk)
    }

    fun bind(item: LineSinglePresentationModel) {
        bindServices(CartProductServiceItem.createAll(item))
        // The same rule as the other overload, with isMain standing in for the primary-product
        // check.
        bindAccessoriesVisibility(item.isAccessoriesAvailable && item.isMain)
        handleListeners(item.productId, item.pnk)
    }

    private fun bindServices(item: List<CartProductServiceItem>) {
        val llCartProductServices = findViewById<LinearLayout>(R.id.llCartProductServices)
        // Clears the old rows first, so rebinding a recycled view replaces its services instead of
        // adding more.
        llCartProductServices.removeAllViews()

        item.forEach {
            llCartProductServices.addView(
                CartServiceItemView(llCartProductServices.context).apply {
                    bind(it)

                    // Each callback reads the listener field when it fires rather than capturing
                    // it now, so a listener set after bind still receives events.
                    onAddServiceClickFn = { services, vendorLineId, lineSingleProductId, type ->
                        cartProductServiceListener?.onAddServiceClick(services, vendorLineId, lineSingleProductId, type)
                    }
                    onDeleteServiceClickFn = { service, vendorLineId ->
                        cartProductServiceListener?.onDeleteServiceClick(service, vendorLineId)
                    }
                    onQuantityChangedFn = { vendorLineId, serviceId, quantity ->
                        cartProductServiceListener?.onServiceQuantityChanged(vendorLineId, serviceId, quantity.toInt())
                    }
                    onSeeDetailsClickFn = {
                        cartProductServiceListener?.onSeeDetailsClick(it)
                    }
                }
            )
        }
    }

    init {
        // Inflates with this as the root, so the ids used by bindServices and clProductOtherOffers
        // exist before any bind call.
        View.inflate(context, R.layout.item_cart_product_services, this)
    }

    private fun bindAccessoriesVisibility(isAvailable: Boolean) {
        clProductOtherOffers.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    private fun handleListeners(productId: String, productPrimaryPnk: String) {
        // Replaces any earlier click listener, so a click always reports the ids from the most
        // recent bind.
        clProductOtherOffers.setOnClickListener {
            cartProductServiceListener?.onOtherRecommendationsClick(productId, productPrimaryPnk)
        }
    }

    fun setListener(listener: CartProductServiceListener?) {
        cartProductServiceListener = listener
    }
}
