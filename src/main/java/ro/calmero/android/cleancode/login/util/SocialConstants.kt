/*
 * Two string keys for extra parameters, shared through a companion object.
 */
package ro.calmero.android.cleancode.login.util

class SocialConstants {
    companion object {
        const val extraParamEmailAndPass = "email_and_password"
        const val extraParamPass = "password"
    }
}
