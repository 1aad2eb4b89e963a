package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.holders.Product

fun DisplayableVendorLine.getPrimaryProductId(): String {
    // Returns an empty string when the line has no products.
    return lineProductIncludingBundle.getOrNull(0)?.productId ?: ""
}

fun DisplayableVendorLine.toProduct(): Product {
    return Product().apply {
        val firstLinePM = this@toProduct.lineProductIncludingBundle.getOrNull(0)
        firstLinePM?.let {
            partNumberKey = it.pnk
            // Uses -1 when productId is not a valid Int; with no first product, id is left unset.
            id = it.productId.toIntOrNull() ?: -1
        }
    }
}
