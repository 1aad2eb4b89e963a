/*
 * Holds the settings a network layer is built from, and is filled in through the nested Builder.
 * The Builder's setters each keep the value their lambda returns, and build() checks that the
 * required ones are set before making the immutable config.
 */
package ro.calmero.android.core.network

import java.io.File

data class NetworkConfig(
    val tokenStores: List<TokenStore>,
    val genericHeaders: Map<String, String>,
    val genericQueryParams: Map<String, String>,
    val screenIdProvider: ScreenIdProvider,
    val cacheDir: File,
    val baseUrl: String,
    val abTestStore: ABTestStore
) {

    class Builder {
        private var tokenStores: List<TokenStore>? = null
        /**
         * Headers and query parameters start as empty maps, so they are the only settings build()
         * accepts when never set.
         */
        private var genericHeaders: Map<String, String> = mapOf()
        private var genericQueryParams: Map<String, String> = mapOf()
        private var screenIdProvider: ScreenIdProvider? = null
        private var abTestStore: ABTestStore? = null
        private var cacheDir: File? = null
        private var baseUrl: String? = null

        /**
         * Each setter calls its lambda at once and keeps the result, so calling the same setter
         * again replaces the earlier value.
         */
        fun tokenStores(lambda: () -> List<TokenStore>) {
            tokenStores = lambda()
        }

        fun genericHeaders(lambda: () -> Map<String, String>) {
            genericHeaders = lambda()
        }

        fun genericQueryParams(lambda: () -> Map<String, String>) {
            genericQueryParams = lambda()
        }

        fun screenIdProvider(lambda: () -> ScreenIdProvider) {
            screenIdProvider = lambda()
        }

        fun abTestStoreProvider(lambda: () -> ABTestStore) {
            abTestStore = lambda()
        }

        fun cacheDir(lambda: () -> File) {
            cacheDir = lambda()
        }

        fun baseUrl(lambda: () -> String) {
            baseUrl = lambda()
        }

        /**
         * Any of the five nullable fields left unset makes its !! throw, which is caught and
         * rethrown as IllegalArgumentException; leaving out only baseUrl, for example, still gives
         * the same generic message, not the field's name.
         */
        fun build(): NetworkConfig {
            return try {
                NetworkConfig(
                    tokenStores = tokenStores!!,
                    genericHeaders = genericHeaders,
                    genericQueryParams = genericQueryParams,
                    screenIdProvider = screenIdProvider!!,
                    cacheDir = cacheDir!!,
                    baseUrl = baseUrl!!,
                    abTestStore = abTestStore!!
                )
            } catch (e: Exception) {
                throw IllegalArgumentException("Params cannot be null")
            }
        }
    }
}
