/*
 * Enumerates two social providers, each paired with a lowercase string value.
 */
package ro.calmero.android.cleancode.login.util

enum class SocialProvider(val value: String) {
    Facebook("facebook"),
    Google("google")
}
