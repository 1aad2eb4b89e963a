/*
 * Callback a host implements to retry after an error screen.
 */
package ro.calmero.android.cleancode.blackout.view

import java.io.Serializable

interface OnRetryListener : Serializable {
    fun onRetry()
}
