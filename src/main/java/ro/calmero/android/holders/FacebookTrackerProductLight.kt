/*
 * Holds one nullable string id, with data-class equality and copy.
 */
package ro.calmero.android.holders

data class FacebookTrackerProductLight(val id: String?)
