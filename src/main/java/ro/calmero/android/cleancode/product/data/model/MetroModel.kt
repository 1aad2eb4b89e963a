/*
 * Pairs an Offer with a map from each Vendor to its BundleFirst list, declared Java-serializable.
 */
package ro.calmero.android.cleancode.product.data.model

import java.io.Serializable
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

class MetroModel(val offer: Offer, val data: Map<Vendor, List<BundleFirst>>) :
    Serializable
