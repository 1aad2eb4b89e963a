/*
 * Groups the connect, read and write timeouts. The constructor is private, so instances are made
 * only through the nested Builder, whose setters return the builder for chaining.
 */
package ro.calmero.android.cleancode.network.retrofit.timeout

import java.util.concurrent.TimeUnit

data class OkHttpTimeoutHolder private constructor(val connectTimeout: HttpTimeout,
                                                   val readTimeout: HttpTimeout,
                                                   val writeTimeout: HttpTimeout) {

    class Builder {
        private var connectTimeout: HttpTimeout? = null
        private var readTimeout: HttpTimeout? = null
        private var writeTimeout: HttpTimeout? = null

        fun setConnectTimeout(timeout: HttpTimeout) = also { connectTimeout = timeout }

        fun setReadTimeout(timeout: HttpTimeout) = also { readTimeout = timeout }

        fun setWriteTimeout(timeout: HttpTimeout) = also { writeTimeout = timeout }

        /**
         * Any timeout left unset falls back to five seconds, so build() with no setter calls gives
         * three 5-second timeouts. Repeated setter calls keep the last value.
         */
        fun build() = OkHttpTimeoutHolder(
            connectTimeout ?: defaultTimeout,
            readTimeout ?: defaultTimeout,
            writeTimeout ?: defaultTimeout,
        )
    }

    companion object {
        private val defaultTimeout = HttpTimeout(5, TimeUnit.SECONDS)
    }
}
