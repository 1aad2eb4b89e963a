/*
 * A text view that shows a line about a vendor's other products and hides itself when no vendor is
 * given. Taps on the line are forwarded to an optional listener, which is held in a mutable field.
 */
package ro.calmero.android.cleancode.vendor.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.holders.Vendor
import ro.calmero.android.views.FontTextView

class ViewVendorProducts : FontTextView {

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    private var mVendorProductsCallback: OnVendorProductsListener? = null

    fun setVendorProductsListener(vendorProductsListener: OnVendorProductsListener?) {
        mVendorProductsCallback = vendorProductsListener
    }

    fun bind(vendor: Vendor?) {
        bindVendorName(vendor)
    }

    private fun bindVendorName(vendor: Vendor?) {
        // A non-null vendor fills the vendor placeholder of the other_vendor_products string with
        // the name's display value and makes the view visible. A null vendor only sets the view to
        // GONE.
        visibility = if (vendor != null) {
            text = Phrase.from(resources.getString(R.string.other_vendor_products))
                .put("vendor", vendor.name?.display)
                .format()
            setOnClickListener {
                // The listener field is read when the tap happens, so setting it after bind still
                // takes effect.
                mVendorProductsCallback?.onVendorProductsClicked(vendor)
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    interface OnVendorProductsListener {
        fun onVendorProductsClicked(vendor: Vendor)
    }
}
