/*
 * Keeps string keys that all begin with an ampersand; visitorId and abProperties share a cd
 * prefix.
 */
package ro.calmero.android.utils.objects.tracking.constants

class GACustomValues {
    companion object {
        const val clientId = "&cid"
        const val source = "&dr"
        const val visitorId = "&cd9"
        const val abProperties = "&cd10"
    }
}
