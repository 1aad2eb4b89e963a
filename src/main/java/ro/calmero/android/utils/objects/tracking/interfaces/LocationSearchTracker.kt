/*
 * Declares tracking calls for the locality, postal code or region a user picks after a search
 * query.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface LocationSearchTracker : Tracker{

    fun trackLocalityChosenWithQuery(ctx: Context, localityName: String)
    fun trackPostalCodeChosenWithQuery(ctx: Context, postalCode: String)
    fun trackRegionChosenWithQuery(ctx: Context, regionName: String)
}
