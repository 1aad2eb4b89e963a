/*
 * Pairs one LineSingle with optional BundleInfo, which defaults to null; the class is deprecated.
 */
package ro.calmero.android.views.checkout.delivery.model

import ro.calmero.android.holders.BundleInfo
import ro.calmero.android.holders.LineSingle

@Deprecated("")
data class LineSingleBundleInfo(
    val lineSingle: LineSingle,
    val bundleInfo: BundleInfo? = null,
)
