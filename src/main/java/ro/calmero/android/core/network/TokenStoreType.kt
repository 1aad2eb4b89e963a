/*
 * Closed set of token kinds as singletons, letting a when over them be exhaustive.
 */
package ro.calmero.android.core.network

sealed class TokenStoreType {
    object Jwt : TokenStoreType()
    object RequestIdUa : TokenStoreType()
    object Captcha : TokenStoreType()
    object Generic : TokenStoreType()
    object CustomerId : TokenStoreType()
    object Sapi : TokenStoreType()
}
