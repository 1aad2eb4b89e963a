/*
 * Groups items into lists and publishes them on a shared flow when the buffer reaches capacity,
 * when a periodic tick fires or when a flush is requested. send appends under a mutex and signals
 * the overflow channel. The collector started in init takes the same mutex, then emits a copy and
 * clears the buffer.
 */
package ro.calmero.logger_tracker.internal

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TimeBufferedFlow<T>(private val capacity: Int, private val timeLimit: Long) {
    private val items: MutableList<T> = mutableListOf()
    private val mutex: Mutex = Mutex()
    private val sharedFlow: MutableSharedFlow<List<T>> = MutableSharedFlow()
    private val tickerFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            // timeLimit counts seconds, so 5 waits 5000 ms; the first tick fires at once.
            delay(timeLimit * 1000)
        }
    }
    /**
     * One slot with DROP_OLDEST means sending never suspends, and repeated signals merge into one
     * flush.
     */
    private val overflowChannel: Channel<Boolean> = Channel(1, BufferOverflow.DROP_OLDEST)
    private val flushChannel: Channel<Unit> = Channel(1, BufferOverflow.DROP_OLDEST)


    init {
        // Emits the buffered items on every tick, on overflow and on explicit flush requests.
        merge(tickerFlow, overflowChannel.consumeAsFlow(), flushChannel.consumeAsFlow()).onEach {
            mutex.withLock {
                if (items.isNotEmpty()) {
                    // The list is copied so that clearing it afterwards leaves the emitted batch
                    // intact.
                    sharedFlow.emit(items.toList())
                    items.clear()
                }
            }
        }.launchIn(MainScope())
    }

    suspend fun send(item: T) {
        mutex.withLock {
            items.add(item)
            // With capacity 3, the third item triggers a flush.
            if (items.size >= capacity) {
                overflowChannel.send(true)
            }
        }
    }

    fun trySend(item: T) {
        // Non-suspending callers can enqueue this way; the item is added later in a new coroutine.
        MainScope().launch {
            send(item)
        }
    }

    fun flow() = sharedFlow

    fun flush() = flushChannel.trySend(Unit)
}
