/*
 * Reads and stores a token, and says whether requests carry it.
 */
package ro.calmero.android.core.network

interface TokenStore {
    val key: String
    fun read(): String
    val type: TokenStoreType
    fun store(token: String?, callerUrl: String)
    fun shouldAddTokenOnRequests(): Boolean
}
