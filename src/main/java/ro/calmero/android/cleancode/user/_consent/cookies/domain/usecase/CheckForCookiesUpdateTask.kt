/*
 * Decides whether the user's saved cookie consent is out of date by comparing the cookie ids saved
 * on the device with the cookies the server now lists for Android. A remote config value and a
 * cache validator together decide whether the check runs at all. When the server lists a cookie
 * the user never saw, the cookies consent is invalidated through the recurrence manager. The cache
 * validator is refreshed only after a successful server response.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain.usecase

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.di.provideUserV2Repository
import ro.calmero.android.cleancode._common.di.refreshCookiesCacheValidator
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user._consent.ConsentType
import ro.calmero.android.cleancode.user._consent.UserConsentRecurrenceManager
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user_v2.data.model.Cookie
import ro.calmero.android.cleancode.user_v2.data.model.CookiesConsentData
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.core.network.ApiResult

class CheckForCookiesUpdateTask(
    private val userRepository: UserRepository = provideUserV2Repository(),
    private val cacheValidator: CacheValidator = refreshCookiesCacheValidator(),
    private val cookiesConsentManager: CookiesConsentManager = provideCookiesConsentManager(),
    private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
    private val userConsentManager: UserConsentRecurrenceManager,
) {

    /**
     * Task for checking the cookies update status and refreshing the consent if necessary.
     */
    suspend fun execute() {
        // Only the sign of this value is used here; the day count itself is not read again in this
        // method.
        val maxDays = remoteConfigAdapter.getLong("cookies_consent_cache_days").toInt()
        // A zero or negative setting turns the check off. A valid cache means a recent check
        // already ran, so no network call is made.
        if (maxDays <= 0 || cacheValidator.isValid()) {
            return
        }

        val result = userRepository.getCookiesConsentInfo()
        // On any non-success result the cache is not refreshed, so the next call to execute tries
        // again.
        if (result is ApiResult.Success) {
            val response = result.data
            val modal: CookiesConsentData? = response.data
            val sections = modal?.detailsModal?.sections
            val allCookies = mutableListOf<Cookie>()
            // A missing modal, sections object or group adds nothing. If every group is missing,
            // the id list is empty and containsAll returns true, so consent is kept but the cache
            // is still refreshed.
            if (sections?.functional?.cookies != null) {
                allCookies.addAll(sections.functional.cookies)
            }
            if (sections?.analytics?.cookies != null) {
                allCookies.addAll(sections.analytics.cookies)
            }
            if (sections?.advertising?.cookies != null) {
                allCookies.addAll(sections.advertising.cookies)
            }
            val savedCookies = cookiesConsentManager.getSavedCookies()
            val savedCookieIds = savedCookies.map { it.id }
            // Only cookies marked "android" or "both" count. Cookies for other platforms cannot
            // force a new consent prompt.
            val allCookiesIds = allCookies
                .filter { it.platform == "android" || it.platform == "both" }
                .map { it.id }
            // For example, saved ids [a, b] against server ids [a, b, c] invalidates consent
            // because c is new. Saved ids [a, b, c] against server ids [a, b] do not, since only
            // unseen cookies matter.
            if (!savedCookieIds.containsAll(allCookiesIds)) {
                userConsentManager.invalidateConsent(ConsentType.CookiesConsent)
            }
            cacheValidator.refresh()
        }
    }

}
