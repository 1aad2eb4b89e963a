/*
 * Pairs a bundle with its vendors, and only soldBy is required to be non-null.
 */
package ro.calmero.android.cleancode.product.domain.model

import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

data class ProductBundleItem(
        val soldBy: Vendor,
        val deliveredBy: Vendor?,
        val bundle: BundleFirst?
)
