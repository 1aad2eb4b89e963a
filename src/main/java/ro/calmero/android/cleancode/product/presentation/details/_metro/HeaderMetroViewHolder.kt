/*
 * Binds a vendor header row that shows either one combined sold-and-delivered vendor or separate
 * sold-by and delivered-by vendors, each clickable. bind picks the variant by whether a delivering
 * vendor exists, showSoldAndDelivered toggles the two label groups as exact opposites, and
 * setVendorAndListener fills each vendor text and sends its click to the optional listener.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewProductMetroBundles.OnMetroListener
import ro.calmero.android.databinding.ItemMetroHeaderVendorBinding
import ro.calmero.android.holders.Vendor

internal class HeaderMetroViewHolder(
    private val binding: ItemMetroHeaderVendorBinding,
    private val listener: OnMetroListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * With sold A and delivered B, A and B go into separate labels; with sold A and delivered
     * null, only A appears, in the combined label.
     */
    fun bind(soldByVendor: Vendor, deliveredByVendor: Vendor?) {
        if (deliveredByVendor != null) {
            showSoldAndDelivered(false)
            setVendorAndListener(binding.tvSoldVendor, soldByVendor)
            setVendorAndListener(binding.tvDeliverVendor, deliveredByVendor)
        } else {
            showSoldAndDelivered(true)
            setVendorAndListener(binding.tvSoldDeliveredVendor, soldByVendor)
        }
    }

    private fun showSoldAndDelivered(showSoldAndDelivered: Boolean) {
        binding.apply {
            // Show or hide sold and deliver labels
            tvSoldDelivered.isVisible = showSoldAndDelivered
            tvSoldDeliveredVendor.isVisible = showSoldAndDelivered
            tvSold.isVisible = !showSoldAndDelivered
            tvSoldVendor.isVisible = !showSoldAndDelivered
            tvDelivered.isVisible = !showSoldAndDelivered
            tvDeliverVendor.isVisible = showSoldAndDelivered.not()
        }
    }

    /**
     * A null textView is skipped, a missing vendor name gives empty text, and a click does nothing
     * while listener is null.
     */
    private fun setVendorAndListener(textView: TextView?, vendor: Vendor) {
        textView?.apply {
            text = vendor.name?.display.orEmpty()
            setOnClickListener {
                listener?.onVendorClickListener(vendor)
            }
        }
    }
}
