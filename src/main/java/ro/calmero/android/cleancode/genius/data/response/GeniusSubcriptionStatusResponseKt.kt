/*
 * A status counts as active only on an exact, case-sensitive "active"; null is not.
 */
package ro.calmero.android.cleancode.genius.data.response

internal fun GeniusSubcriptionStatusResponse.isActive() = status == "active"
