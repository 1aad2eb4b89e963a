/*
 * Helpers for the tracking factories that turn offer ids and bundle contents into tracking
 * strings.
 */
@file:JvmName("TrackableProductKt")

package ro.calmero.android.utils.objects.tracking

import ro.calmero.android.holders.bundles.BundleFirst

private const val BUNDLE_TRACKING_PREFFIX = "Bundle: "
private const val RESEALEAD_TRACKING_PREFFIX = "Resealed: "
private const val BUNDLE_DELIMITER = " + "

internal fun Int?.getIdOrEmpty() = if (this != null && this > 0) this.toString() else ""


internal fun BundleFirst?.buildBundlesTitle(): String {
    // Takes only the first item's name. When there is no name, trim removes the trailing space of
    // the prefix.
    return "$BUNDLE_TRACKING_PREFFIX${this?.items?.firstOrNull()?.name ?: ""}".trim()
}
