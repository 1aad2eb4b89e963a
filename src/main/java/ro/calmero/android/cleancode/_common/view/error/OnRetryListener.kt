/*
 * Callback a host implements to be told that the user tapped retry.
 */
package ro.calmero.android.cleancode._common.view.error

import java.io.Serializable

interface OnRetryListener: Serializable {

    fun onRetry()
}
