/*
 * Shows a product's vendor offers in a card whose content is inflated from a view binding in each
 * constructor. A listener is stored by setVendorProductsListener. Each bind call forwards it to
 * the nested vendor-products view before binding the vendor from the product's offer, so the
 * listener has to be set before bind to reach that view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorProducts
import ro.calmero.android.databinding.IncludeProductOffersBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor

class ViewProductOffers : CardView {

    private val binding: IncludeProductOffersBinding
    private var mVendorProductsCallback: ViewVendorProducts.OnVendorProductsListener? = null

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        binding = IncludeProductOffersBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        binding = IncludeProductOffersBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setVendorProductsListener(vendorProductsListener: ViewVendorProducts.OnVendorProductsListener?) {
        mVendorProductsCallback = vendorProductsListener
    }

    fun bind(data: Product) {
        // A product without an offer gives a null vendor, which is still passed on to the nested
        // view.
        bindVendorProducts(data.offer?.vendor)
    }

    private fun bindVendorProducts(vendor: Vendor?) {
        binding.customVendorProducts.setVendorProductsListener(mVendorProductsCallback)
        binding.customVendorProducts.bind(vendor)
    }
}
