/*
 * Adds vendor checks; isEmag is true only when id equals 1.
 */
package ro.calmero.android.cleancode.vendor.presentation

import ro.calmero.android.holders.Vendor

val Vendor.isEmag: Boolean get() = id != null && id == 1

/**
 * A rating whose value is null still counts, since null differs from 0.0.
 */
fun Vendor.hasRating() =
    (rating != null && rating?.value != 0.0)
