/*
 * Holds the HTTP header name that carries request tokens both ways.
 */
package ro.calmero.android.cleancode.network.retrofit

object Constants {
    const val KEY_HEADER_TOKENS = "X-Tokens"
}
