/*
 * Holds saved string values built from active and expired cookie strings, readable by key or as
 * one header string.
 */
package ro.calmero.android.core.network

interface ABTestStore {
    fun getSaved(): Set<String>
    fun getValue(key: String): String?
    fun store(activeCookiesString: String?, expiredCookiesString: String?): Set<String>
    fun getAsHeaderString(): String
}
