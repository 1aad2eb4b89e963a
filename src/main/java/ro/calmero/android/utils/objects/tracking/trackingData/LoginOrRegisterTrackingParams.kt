/*
 * Holds the sign-in or sign-up method and whether that attempt succeeded.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

data class LoginOrRegisterTrackingParams(
    val method: String,
    val isSuccess: Boolean,
)
