/*
 * Displayable item recording whether Facebook and Google accounts are linked, both false by
 * default, with matching string constants in the companion.
 */
package ro.calmero.android.cleancode.account_settings.domain

data class SocialUserData(
    val isFacebookLinkedAccount: Boolean = false,
    val isGoogleLinkedAccount: Boolean = false
) : DisplayableUserSettingsItem {
    companion object {
        const val facebookAccount = "facebook"
        const val googleAccount = "google"
    }
}
