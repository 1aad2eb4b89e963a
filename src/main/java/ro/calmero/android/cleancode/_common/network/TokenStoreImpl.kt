/*
 * Keeps one token per store in memory and mirrors it to SharedPreferences under a store-specific
 * key. The companion creates five lazy singletons, each pairing a preference key with an HTTP
 * header name and a TokenStoreType. At construction, an optional CacheDurationValidator decides
 * whether the persisted token is stale and removes it before the in-memory copy is loaded. read
 * serves only the memory copy, while store refreshes the validator, updates memory and writes the
 * value back to preferences.
 */
package ro.calmero.android.cleancode._common.network

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.core.network.TokenStore
import ro.calmero.android.core.network.TokenStoreType

/**
 * The constructor is private, so the companion singletons are the only instances; a null
 * cacheDurationValidator means the persisted token never expires.
 */
class TokenStoreImpl private constructor(
    private val sharedPrefKey: String,
    private val headerKey: String,
    private val sharedPref: SharedPreferences,
    private val shouldAddTokenOnRequests: Boolean = true,
    private val cacheDurationValidator: CacheDurationValidator? = null,
    private val tokenType: TokenStoreType
) : TokenStore {

    override fun shouldAddTokenOnRequests(): Boolean = shouldAddTokenOnRequests

    override val key: String get() = headerKey

    override val type: TokenStoreType get() = tokenType

    // In memory storage
    private var inMemoryToken: String? = null

    init {
        // With no validator the cache counts as valid, so the four stores without one always keep
        // their persisted token.
        val hasValidCache = cacheDurationValidator?.isValid() ?: true

        // A stale token is removed before the read below, so that read falls back to its ""
        // default and the old token is never loaded into memory.
        if (!hasValidCache) {
            sharedPref.edit().run {
                remove(sharedPrefKey)
                apply()
            }
        }
        inMemoryToken = sharedPref.getString(sharedPrefKey, "")
    }

    override fun read(): String {
        // Callers always get a non-null string, so a store(null) call reads back as "".
        return inMemoryToken ?: ""
    }

    override fun store(token: String?, callerUrl: String) {
        // Refreshing first restarts the validity window, so the token saved here counts as fresh
        // the next time a store is constructed, until the validator's configured duration runs
        // out.
        cacheDurationValidator?.refresh()
        inMemoryToken = token
        // apply writes asynchronously, but read sees the new token at once because inMemoryToken
        // was already updated on the line above.
        sharedPref.edit().apply {
            putString(sharedPrefKey, token)
            apply()
        }
    }


    /**
     * All five stores share the same SharedPreferences from Injection and stay apart only through
     * their distinct preference keys.
     */
    companion object {
        // Shared Preferences keys
        private const val sharedPrefKeySapiToken = "keySharedPrefToken"
        private const val sharedPrefKeyJWTToken = "keySharedPrefTokenJWT"
        private const val sharedPrefKeyCustomerId = "sharedPrefKeyCustomerId"
        private const val sharedPrefKeyRequestIdUa = "sharedPrefKeyRequestIdUa"
        private const val sharedPrefKeyCaptcha = "sharedPrefKeyCaptcha"

        // Http header keys
        private const val HEADER_SAPI_TOKEN = "X-Tokens"
        private const val HEADER_JWT_TOKEN = "X-Auth-Token"
        private const val HEADER_CUSTOMER_ID = "X-Customer-Id"
        private const val HEADER_REQUEST_ID_UA = "X-Request-Id-Ua"
        private const val HEADER_CAPTCHA_TOKEN = "X-Aws-Waf-Token"

        /**
         * Kotlin's default lazy is synchronized, so the constructor, including its init block that
         * reads preferences, runs once, on first access.
         */
        private val sapiTokenInstanceLazy: Lazy<TokenStoreImpl> = lazy {
            TokenStoreImpl(
                sharedPrefKey = sharedPrefKeySapiToken,
                headerKey = HEADER_SAPI_TOKEN,
                sharedPref = Injection.provideSharedPreferences(),
                tokenType = TokenStoreType.Sapi
            )
        }

        private val jwtTokenInstanceLazy: Lazy<TokenStoreImpl> = lazy {
            TokenStoreImpl(
                sharedPrefKey = sharedPrefKeyJWTToken,
                headerKey = HEADER_JWT_TOKEN,
                sharedPref = Injection.provideSharedPreferences(),
                tokenType = TokenStoreType.Jwt
            )
        }

        private val customerIdTokenInstanceLazy: Lazy<TokenStoreImpl> = lazy {
            TokenStoreImpl(
                sharedPrefKey = sharedPrefKeyCustomerId,
                headerKey = HEADER_CUSTOMER_ID,
                sharedPref = Injection.provideSharedPreferences(),
                tokenType = TokenStoreType.CustomerId
            )
        }

        /**
         * This is the only store built with shouldAddTokenOnRequests set to false.
         */
        private val requestIdUaInstanceLazy: Lazy<TokenStoreImpl> = lazy {
            TokenStoreImpl(
                sharedPrefKey = sharedPrefKeyRequestIdUa,
                headerKey = HEADER_REQUEST_ID_UA,
                sharedPref = Injection.provideSharedPreferences(),
                shouldAddTokenOnRequests = false,
                tokenType = TokenStoreType.RequestIdUa
            )
        }

        /**
         * This is the only store with a validator, with a duration of 1 hour, so its persisted
         * token can be dropped at construction.
         */
        private val captchaTokenStoreInstanceLazy: Lazy<TokenStoreImpl> = lazy {
            TokenStoreImpl(
                sharedPrefKey = sharedPrefKeyCaptcha,
                headerKey = HEADER_CAPTCHA_TOKEN,
                sharedPref = Injection.provideSharedPreferences(),
                shouldAddTokenOnRequests = true,
                cacheDurationValidator = CacheDurationValidator("aws_token_validator", 1, timeUnit = TimeUnit.HOURS),
                tokenType = TokenStoreType.Captcha
            )
        }

        /**
         * The stores are exposed only as the TokenStore interface, so callers see the shared
         * contract and not this class.
         */
        val sapiTokenInstance: TokenStore
            get() = sapiTokenInstanceLazy.value

        val jwtTokenInstance: TokenStore
            get() = jwtTokenInstanceLazy.value

        val customerIdTokenInstance: TokenStore
            get() = customerIdTokenInstanceLazy.value

        val requestIdUaInstance: TokenStore
            get() = requestIdUaInstanceLazy.value

        val captchaTokenStoreInstance: TokenStore
            get() = captchaTokenStoreInstanceLazy.value
    }
}
