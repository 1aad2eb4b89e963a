/*
 * Lists the consent kinds and the order in which they are asked for.
 */
package ro.calmero.android.cleancode.user._consent

enum class ConsentType {
    CookiesConsent,
    GDPR;

    companion object {
        val typesSortedByPriority = listOf(
            CookiesConsent,
            GDPR
        )
    }
}
