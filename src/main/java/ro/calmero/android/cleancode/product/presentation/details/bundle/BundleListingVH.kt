/*
 * Holds one bundle listing row and binds a bundle, its seller and an optional deliverer into the
 * custom bundle content view. bind first installs a listener that forwards the content view's
 * callbacks to the caller's BundleItemVhListener, then passes the data to the content view, so
 * each bind replaces the previous listener.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.databinding.ItemBundleDisplayListingBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

class BundleListingVH(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created once, from the holder's root view, so that view must be inflated from
     * the bundle display listing layout.
     */
    private val binding = ItemBundleDisplayListingBinding.bind(view)

    /**
     * The hosting screen implements these callbacks; they receive events already translated from
     * BundleDisplayItemView.BundleItemListener.
     */
    interface BundleItemVhListener {

        fun onProductDetailsClick(product: Product)
        fun onBundleVendorClick(vendor: Vendor)
        fun onClickInfoBubble(message: String)
        fun onBundleAddToCart(bundleFirst: BundleFirst)
    }

    fun bind(
        soldBy: Vendor,
        deliveredBy: Vendor?,
        bundle: BundleFirst,
        listener: BundleItemVhListener?,
        forceExpand: Boolean = false,
    ) {
        // The anonymous adapter captures listener, and when it is null every event is dropped.
        binding.customBundleItemContent.setListener(object : BundleDisplayItemView.BundleItemListener {
            override fun onBundleVendorClick(vendor: Vendor) {
                listener?.onBundleVendorClick(vendor)
            }

            override fun onClickInfoBubble(message: String) {
                listener?.onClickInfoBubble(message)
            }

            // Icon clicks and name clicks both go to onProductDetailsClick, and
            // productPositionInBundle is discarded.
            override fun onProductIconClick(product: Product, productPositionInBundle: Int) {
                listener?.onProductDetailsClick(product)
            }

            override fun onProductNameClick(product: Product, productPositionInBundle: Int) {
                listener?.onProductDetailsClick(product)
            }

            override fun onBundleAddToCartClick(bundle: BundleFirst) {
                listener?.onBundleAddToCart(bundle)
            }

        })

        // forceExpand defaults to false and is passed through unchanged along with both vendors.
        binding.customBundleItemContent.bind(bundle, soldBy, deliveredBy, forceExpand)
    }

}
