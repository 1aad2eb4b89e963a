/*
 * Queues tracked events and posts them to the tracking API in batches. postEvent turns each event
 * into JSON and sends it into a time-buffered flow. The init block collects the lists that flow
 * emits, stamps each batch with the current timestamp on top of a default body built from config,
 * and posts it. RTB events skip the buffer and go out one call each. One instance is created
 * lazily from CriteoSdk.config and the API helper, so CriteoSdk.init must run first.
 */
package ro.calmero.android.criteo.internal

import com.google.gson.JsonObject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.calmero.android.criteo.CriteoConfig
import ro.calmero.android.criteo.CriteoSdk
import ro.calmero.android.criteo.internal.api.CriteoApiHelper
import ro.calmero.android.criteo.internal.api.CriteoApiService
import ro.calmero.android.criteo.internal.api.PostEventRequestBody

internal class CriteoRepo private constructor(
    private val apiService: CriteoApiService,
    config: CriteoConfig
) {

    /**
     * The buffer gets capacity 24 when batching is enabled and 1 when it is not.
     */
    private val configBufferCapacityLimit = if (config.networkBatchingEnabled) bufferCapacityLimit else 1

    private val bufferedFlow = TimeBufferedFlow<JsonObject>(
        capacity = configBufferCapacityLimit,
        timeLimit = bufferTimeLimit
    )

    /**
     * Built once from config; each batch copies it and replaces only the timestamp and events.
     */
    private val defaultParamsPostRequestBody = PostEventRequestBody
        .create(config)

    init {
        // Collection starts when the repo is constructed and runs on its own MainScope, not tied
        // to any caller.
        bufferedFlow
            .flow()
            .onEach { list ->
                if (list.isNotEmpty()) {
                    try {
                        val postEventRequestBody = defaultParamsPostRequestBody.copy(
                            timestamp = getCurrentTimestamp(config.locale),
                            events = list.toJsonArray()
                        )
                        apiService.postEvent(
                            postEventRequestBody
                        )
                    } catch (e: Exception) {
                        // A failed post is only printed; the events in that batch are not sent
                        // again.
                        e.printStackTrace()
                    }
                }
            }
            .launchIn(MainScope())
    }

    fun postEvent(eventName: String, params: Map<String, Any>) {
        // Sending runs in a new coroutine, so this returns before the event reaches the buffer.
        MainScope().launch {
            bufferedFlow.send(createEventJson(eventName, params))
        }
    }

    fun trackRtbEvent(params: Map<String, String>) {
        MainScope().launch {
            try {
                apiService.trackRtbEvent(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Transmit all data in the queue
     */
    fun flushEvents() {
        // The post itself happens in the collector in init, after the buffer emits.
        bufferedFlow.flush()
    }

    companion object {
        private var instance: CriteoRepo? = null

        // Buffer capacity used when network batching is enabled
        private const val bufferCapacityLimit = 24

        // Time limit of the buffered flow
        private const val bufferTimeLimit = 32L

        /**
         * The unlocked read skips locking once an instance exists. The second check inside
         * synchronized stops two threads from each building a repo.
         */
        fun getInstance(): CriteoRepo {
            return instance ?: synchronized(this) {
                instance ?: CriteoRepo(CriteoApiHelper.apiService, CriteoSdk.config)
                    .also { instance = it }
            }
        }
    }
}
