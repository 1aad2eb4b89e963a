/*
 * Declares tracking for ads that fail to load and for weak connections. Both calls need a Context,
 * while the ad index, the error code and the exception class name may be null.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface ExceptionTracker : Tracker {
    fun trackAdFailedToLoad(ctx: Context, adId: String, adIndex: Int?, errorCode: Int?)
    fun trackWeakInternetConnection(ctx: Context, exceptionClassName: String?)
}
