/*
 * Holds the logger's base URL and batching flag, built through a small DSL: loggerConfig creates a
 * Builder, runs the caller's block on it to set values through lambdas, then calls build.
 */
package ro.calmero.logger_tracker

data class LoggerConfig(
    val baseUrl: String,
    val networkBatchingEnabled: Boolean,
) {

    class Builder {
        private var baseUrl: String? = null
        private var networkBatchingEnabled: Boolean = false

        fun networkBatchingEnabled(lambda: () -> Boolean) {
            networkBatchingEnabled = lambda()
        }

        fun baseUrl(lambda: () -> String) {
            baseUrl = lambda()
        }

        /**
         * A base URL that was never set becomes an empty string, and batching defaults to false.
         */
        fun build(): LoggerConfig {
            return try {
                LoggerConfig(
                    baseUrl = baseUrl ?: "",
                    networkBatchingEnabled = networkBatchingEnabled
                )
            } catch (e: Exception) {
                throw IllegalArgumentException("Params cannot be null")
            }
        }
    }
}

fun loggerConfig(lambda: LoggerConfig.Builder.() -> Unit): LoggerConfig {
    val dsl = LoggerConfig.Builder()
    dsl.lambda()
    return dsl.build()
}
