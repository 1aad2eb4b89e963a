/*
 * Renders one product in the compare list as an image and a delete icon, and both report that
 * product to an optional delete callback. The nested Delegator inflates item_product_compare for
 * each holder, hands it the same callback and claims any item that is a Product.
 */
package ro.calmero.android.cleancode.compare.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.firstImageUrl
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemProductCompareBinding
import ro.calmero.android.holders.Product

class CompareProductItemVH(
        val view: View,
        private val onClickDeleteFn: ((Product) -> Unit)? = null
) : LiveVH<Product>(view) {

    companion object {
        @LayoutRes
        val layout = R.layout.item_product_compare
    }

    private val binding = ItemProductCompareBinding.bind(view)

    override fun bind(data: Product, payloads: List<Any>?) {
        // Payload-only rebinds return here, leaving the image and listeners from the previous full
        // bind unchanged.
        if (!payloads.isNullOrEmpty()) return

        // Image.
        binding.ivComparePicture.apply {
            setImageAndVisibility(data.firstImageUrl, View.GONE)
            // Tapping the picture calls the same delete callback as the delete icon.
            setOnClickListener {
                onClickDeleteFn?.invoke(data)
            }
        }

        // Delete.
        binding.ivCompareDelete.setOnClickListener {
            // Each listener captures the product from this bind, so a recycled holder reports the
            // product it shows now.
            onClickDeleteFn?.invoke(data)
        }
    }

    open class Delegator(
            private val onClickDeleteFn: ((Product) -> Unit)? = null
    ) : VHDelegator<Product>() {
        override fun create(parent: ViewGroup) =
                CompareProductItemVH(newView(parent, layout), onClickDeleteFn)

        override fun matchesViewType(item: Any) = item is Product
    }
}
