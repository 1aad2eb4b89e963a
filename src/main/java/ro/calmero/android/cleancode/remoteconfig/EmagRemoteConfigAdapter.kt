/*
 * Chooses, key by key, between the cookie adapter and Firebase remote config. A key goes to the
 * cookie adapter only when the Firebase flag use_header_cookies_ab_tests_ui_app is true and the
 * key is in headerMappingData. Every other key, and the server A/B test properties, come from
 * Firebase.
 */
package ro.calmero.android.cleancode.remoteconfig

import ro.calmero.android.cleancode._common.RemoteConfigInjection

object EmagRemoteConfigAdapter : RemoteConfigAdapter {

    private val firebaseRemoteConfigImpl: RemoteConfigAdapter = RemoteConfigInjection.provideFirebaseRemoteConfigAdapter()
    private val cookiesRemoteConfigAdapter = CookiesRemoteConfigAdapter

    /**
     * Read once, on first use, so a later Firebase activation that changes this flag does not
     * change routing while this object lives.
     */
    private val isCookieABTestEnabled by lazy {
        firebaseRemoteConfigImpl.getBoolean("use_header_cookies_ab_tests_ui_app")
    }

    private fun useAbTestFromCookieHeader(key: String): Boolean {
        return isCookieABTestEnabled && headerMappingData.containsKey(key)
    }

    override fun getBoolean(key: String): Boolean {
        return if (useAbTestFromCookieHeader(key)) {
            cookiesRemoteConfigAdapter.getBoolean(key)
        } else {
            firebaseRemoteConfigImpl.getBoolean(key)
        }
    }

    override fun getString(key: String): String {
        return if (useAbTestFromCookieHeader(key)) {
            cookiesRemoteConfigAdapter.getString(key)
        } else {
            firebaseRemoteConfigImpl.getString(key)
        }
    }

    override fun getLong(key: String): Long {
        return if (useAbTestFromCookieHeader(key)) {
            cookiesRemoteConfigAdapter.getLong(key)
        } else {
            firebaseRemoteConfigImpl.getLong(key)
        }
    }

    override fun getServerABTestProperties(): String {
        return firebaseRemoteConfigImpl.getServerABTestProperties()
    }
}
