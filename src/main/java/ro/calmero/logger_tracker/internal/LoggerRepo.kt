/*
 * Batches tracked event strings and posts them to the API. postEvent feeds each non-empty string
 * into a TimeBufferedFlow from an IO coroutine. The init block collects that flow on the main
 * scope and posts each non-empty emission through apiService. flushEvents forwards to the buffer's
 * flush.
 */
package ro.calmero.logger_tracker.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.logger_tracker.LoggerConfig
import ro.calmero.logger_tracker.LoggerSdk
import ro.calmero.logger_tracker.internal.api.LoggerApiService

class LoggerRepo private constructor(
    private val apiService: LoggerApiService,
    config: LoggerConfig,
) {

    companion object {

        private const val bufferCapacityLimit = 30
        /**
         * Time frame in seconds after which a partial buffer is emitted.
         */
        private const val bufferTimeLimit = 32L

        private var instance: LoggerRepo? = null

        /**
         * Lazily builds the single repository with double-checked locking. LoggerSdk.init must
         * already have run, since reading the lateinit config before then throws.
         */
        fun getInstance(): LoggerRepo =
            instance ?: synchronized(this) {
                instance ?: LoggerRepo(
                    apiService = ApiServiceBuilder.getInstance().create(
                        LoggerApiService::class.java,
                        LoggerSdk.config.baseUrl
                    ),
                    config = LoggerSdk.config
                ).also { instance = it }
            }
    }

    // Without batching every event is sent on its own
    private val configBufferCapacityLimit = if (config.networkBatchingEnabled) bufferCapacityLimit else 1

    /**
     * For example, with batching on the capacity is 30 events per emission, and 32 seconds is the
     * limit after which a partial buffer goes out.
     */
    private val bufferedFlow = TimeBufferedFlow<String>(
        capacity = configBufferCapacityLimit,
        timeLimit = bufferTimeLimit
    )

    init {
        bufferedFlow.flow()
            .onEach {
                if (it.isNotEmpty()) {
                    // Failures are caught and printed so that one failed post does not end
                    // collection of later batches.
                    try {
                        apiService.postLogger(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            .launchIn(MainScope())
    }

    fun postEvent(params: String) {
        if (params.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                bufferedFlow.send(params)
            }
        }
    }

    fun flushEvents() {
        bufferedFlow.flush()
    }

}
