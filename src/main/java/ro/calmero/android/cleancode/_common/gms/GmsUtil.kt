/*
 * Checks whether Google Play services can be used on this device; only a SUCCESS result counts,
 * and any other status returns false.
 */
package ro.calmero.android.cleancode._common.gms

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

fun Context.hasGoogleMobileServices(): Boolean {
    val googleApi: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode: Int = googleApi.isGooglePlayServicesAvailable(this)
    return resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS
}
