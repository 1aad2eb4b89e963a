/*
 * Marks a horizontal home widget that exposes the set of product ids it has tracked.
 */
package ro.calmero.android.cleancode.home.data.model

interface TrackableHomeHorizontalWidget {
    val trackedProductIds : Set<Int>
}
