/*
 * Declares a read-only list of products for implementing types to expose.
 */
package ro.calmero.android.cleancode._common.tracking

import ro.calmero.android.holders.Product

interface TrackableListOfProducts {
    val products: List<Product>
}
