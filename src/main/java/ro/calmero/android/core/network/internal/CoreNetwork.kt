/*
 * Holds the process-wide network config, default timeouts and a lazily built OkHttp disk cache;
 * init must run first because config is lateinit.
 */
package ro.calmero.android.core.network.internal

import java.io.File

import okhttp3.Cache

import ro.calmero.android.core.network.NetworkConfig
import ro.calmero.android.core.network.TimeoutsHolder

object CoreNetwork {
    lateinit var config: NetworkConfig
    val defaultTimeout = TimeoutsHolder(
        connectTimeout = 30L
    )

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, which still fits in an Int before widening.
     */
    private val cacheSize: Long = (50 * 1024 * 1024).toLong() // 50 MiB

    val okhttpCache: Cache by lazy {
        val cacheDirectory = File(config.cacheDir, "http")

        Cache(cacheDirectory, cacheSize)
    }

    fun init(newConfig: NetworkConfig) {
        this.config = newConfig
    }
}
