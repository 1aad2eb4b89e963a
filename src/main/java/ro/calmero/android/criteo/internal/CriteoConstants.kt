/*
 * Fixed values shared by the internal code, including the base URL of the tracking endpoint.
 */
package ro.calmero.android.criteo.internal

internal object CriteoConstants {
    const val siteType = "aa"
    const val criteoSource = "criteo"
    const val criteoVersion = "s2s_v1.0.0"
    const val baseUrl = "https://widget.criteo.com/m/"
}
