/*
 * Answers remote config lookups from A/B test cookie values instead of Firebase, for keys listed
 * in headerMappingData. Each getter maps the config key to its CookiesAbTestInfo entry, reads that
 * entry's cookie key from the token store, then converts the stored string.
 */
package ro.calmero.android.cleancode.remoteconfig

import ro.calmero.android.cleancode._common.di.provideAbTestTokenStore

object CookiesRemoteConfigAdapter : RemoteConfigAdapter {
    private val headerABTestStore = provideAbTestTokenStore()
    override fun getBoolean(key: String): Boolean {
        val cookieValueForFirebaseKey = getCookieValueForFirebaseKey(key)
        // Example: if the entry's valueAsTrue is "b" and the stored cookie is "B", they match
        // ignoring case, so this returns true.
        return cookieValueForFirebaseKey?.second.toBoolean(cookieValueForFirebaseKey?.first)
    }

    override fun getString(key: String): String {
        return getCookieValueForFirebaseKey(key)?.first ?: ""
    }

    override fun getLong(key: String): Long {
        return getCookieValueForFirebaseKey(key)?.first?.toLongOrNull() ?: 0L
    }

    override fun getServerABTestProperties(): String {
        return ""
    }

    private fun getCookieValueForFirebaseKey(firebaseKey: String): Pair<String?, CookiesAbTestInfo>? {
        return headerMappingData[firebaseKey]?.let {
            Pair(headerABTestStore.getValue(it.key), it)
        }
    }
}
