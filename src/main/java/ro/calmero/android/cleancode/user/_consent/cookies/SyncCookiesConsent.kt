/*
 * Copies the locally saved cookie choices to the user repository in a coroutine launched on a new
 * main scope, so the call returns before the save finishes.
 */
package ro.calmero.android.cleancode.user._consent.cookies

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository

class SyncCookiesConsent(
    private val userRepo: UserRepository,
    private val cookiesConsentManager: CookiesConsentManager,
) {
    fun syncCookiesConsent() {
        MainScope().launch { userRepo.saveCookies(cookiesConsentManager.getSavedCookies()) }
    }
}
