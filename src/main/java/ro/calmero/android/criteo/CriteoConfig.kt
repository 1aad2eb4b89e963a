/*
 * Holds the settings the tracking code reads, and builds them through a builder driven by lambdas.
 * criteoConfig creates a Builder and passes it to the caller's block, which sets fields through
 * the setters. After the block returns, build assembles the immutable data class. accountName,
 * locale and cacheDir must be set. debugLogs and networkBatchingEnabled default to false, and
 * advertisingIdStore and deviceIp default to null.
 */
package ro.calmero.android.criteo

import java.io.File
import java.util.Locale

data class CriteoConfig(
    val accountName: String,
    val locale: Locale,
    val debugLogs: Boolean,
    val cacheDir: File,
    val networkBatchingEnabled: Boolean,
    val advertisingIdStore: AdvertisingIdStore?,
    val deviceIp: String?
) {
    /**
     * Each setter runs its lambda at once, so the value is captured at the call, not at build
     * time. Calling a setter twice keeps the last value.
     */
    class Builder {
        private var accountName: String? = null
        private var locale: Locale? = null
        private var debugLogs: Boolean = false
        private var cacheDir: File? = null
        private var advertisingIdStore: AdvertisingIdStore? = null
        private var deviceIp: String? = null
        private var networkBatchingEnabled: Boolean = false

        fun accountName(lambda: () -> String) {
            accountName = lambda()
        }

        fun locale(lambda: () -> Locale) {
            locale = lambda()
        }

        fun debugLogs(lambda: () -> Boolean) {
            debugLogs = lambda()
        }

        fun cacheDir(lambda: () -> File) {
            cacheDir = lambda()
        }

        fun advertisingIdStore(lambda: () -> AdvertisingIdStore?) {
            advertisingIdStore = lambda()
        }

        fun deviceIp(lambda: () -> String?) {
            deviceIp = lambda()
        }

        fun networkBatchingEnabled(lambda: () -> Boolean) {
            networkBatchingEnabled = lambda()
        }

        /**
         * If accountName, locale or cacheDir was never set, its !! throws and the catch rethrows
         * it as IllegalArgumentException without the original cause.
         */
        fun build(): CriteoConfig {
            return try {
                CriteoConfig(
                    accountName = accountName!!,
                    locale = locale!!,
                    debugLogs = debugLogs,
                    cacheDir = cacheDir!!,
                    networkBatchingEnabled = networkBatchingEnabled,
                    advertisingIdStore = advertisingIdStore,
                    deviceIp = deviceIp,
                )
            } catch (e: Exception) {
                throw IllegalArgumentException("Params cannot be null")
            }
        }
    }
}

/**
 * The block gets the builder as its parameter, so callers write it.locale { ... }, and build runs
 * only after the block returns.
 */
fun criteoConfig(lambda: (CriteoConfig.Builder) -> Unit): CriteoConfig {
    return CriteoConfig.Builder().also(lambda).build()
}
