/*
 * Wraps another TokenStore, delegating every call to it and reporting token changes through a
 * callback. The callback is skipped when the caller URL contains any of the exception substrings.
 */
package ro.calmero.android.cleancode._common.network

import ro.calmero.android.core.network.TokenStore
import ro.calmero.android.core.network.TokenStoreType

class TokenStoreProxyImpl(
    private val realTokenStore: TokenStore,
    private val onTokenUpdated: (oldToken: String, newToken: String) -> Unit,
    private val processExceptionUrls: List<String> = listOf("login", "logout", "register")
) : TokenStore {

    override fun store(
        token: String?,
        callerUrl: String
    ) {
        // The old token must be read before delegating, or it would already equal the new one.
        val oldToken = read()
        realTokenStore.store(token, callerUrl)
        // This is a plain substring match, so a URL such as ".../api/login/refresh" contains
        // "login" and exits store without a callback.
        processExceptionUrls.forEach {
            if (callerUrl.contains(it)) {
                return
            }
        }
        // A null token is reported to the callback as "".
        onTokenUpdated(oldToken, token.orEmpty())
    }

    override val key: String
        get() = realTokenStore.key

    override fun shouldAddTokenOnRequests(): Boolean {
        return realTokenStore.shouldAddTokenOnRequests()
    }

    override fun read(): String {
        return realTokenStore.read()
    }

    override val type: TokenStoreType
        get() = realTokenStore.type
}
