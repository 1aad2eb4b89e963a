/*
 * Declares a single hook that inspects a failure's Throwable.
 */
package ro.calmero.android.cleancode._common.utils

interface FailureChecks {
    fun checkFailureReason(failReason: Throwable)
}
