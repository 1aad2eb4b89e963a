package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.holders.VendorLine

/**
 * Lets a cart list item expose its non-null VendorLine.
 */
interface CartVendorLineItem {
    val vendorLine: VendorLine
}
