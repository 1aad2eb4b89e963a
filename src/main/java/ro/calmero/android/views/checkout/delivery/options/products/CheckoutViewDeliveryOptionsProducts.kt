/*
 * A FrameLayout that shows product lines in a horizontal list: init inflates the listing layout
 * and attaches a horizontal layout manager and the adapter to the RecyclerView, and bind hands new
 * lines to that adapter.
 */
package ro.calmero.android.views.checkout.delivery.options.products

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.adapters.AdapterCheckoutProductListing
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo

class CheckoutViewDeliveryOptionsProducts @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * This is declared before init, so it exists when init runs and the RecyclerView gets the same
     * adapter instance that bind later updates.
     */
    val productAdapter = AdapterCheckoutProductListing()

    init {
        inflate(context, R.layout.item_checkout_product_listing, this)
        val rvProducts = findViewById<RecyclerView>(R.id.rvProductImages)
        // The false flag keeps items in normal left-to-right order rather than reversed.
        rvProducts.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvProducts.adapter = productAdapter
    }

    fun bind(data: List<LineSingleBundleInfo>) {
        productAdapter.setData(data)
    }
}
