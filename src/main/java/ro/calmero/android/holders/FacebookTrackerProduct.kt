/*
 * Plain product entry for tracking; every field may be null.
 */
package ro.calmero.android.holders

data class FacebookTrackerProduct(
    val id: String?,
    val quantity: Int?,
    val price: Double?
)
