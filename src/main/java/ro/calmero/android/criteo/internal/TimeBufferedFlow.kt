/*
 * Collects items and emits them as list batches through a shared flow, draining on a periodic
 * tick, on reaching capacity, or on flush. Drains run in one MainScope coroutine and take the same
 * mutex as send, so adding and draining never interleave.
 */
package ro.calmero.android.criteo.internal

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TimeBufferedFlow<T>(private val capacity: Int, private val timeLimit: Long) {
    private val items = mutableListOf<T>()
    private val mutex = Mutex()
    private val sharedFlow = MutableSharedFlow<List<T>>()

    private val tickerFlow = flow {
        emit(Unit)
        while (true) {
            // timeLimit is in seconds: 30 gives a drain every 30000 ms, after the immediate one at
            // start.
            delay(timeLimit * 1000)
            emit(Unit)
        }
    }

    /**
     * One slot with DROP_OLDEST means sending never suspends, and repeated signals before a drain
     * merge into one.
     */
    private val overflowChannel = Channel<Boolean>(1, BufferOverflow.DROP_OLDEST)
    private val flushChannel = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)

    init {
        // Buffered items are emitted on each tick, on overflow and on an explicit flush
        merge(tickerFlow, overflowChannel.consumeAsFlow(), flushChannel.consumeAsFlow())
            .onEach {
                mutex.withLock {
                    if (items.isEmpty()) return@withLock
                    sharedFlow.emit(items.toList())
                    items.clear()
                }
            }.launchIn(MainScope())
    }

    suspend fun send(item: T) {
        mutex.withLock {
            items.add(item)
            // With capacity 3, the third item raises the signal; the drain runs later in its own
            // coroutine, so a fourth item may join that batch.
            if (items.size >= capacity) {
                overflowChannel.send(true)
            }
        }
    }

    fun trySend(item: T) {
        MainScope().launch { send(item) }
    }

    fun flow() = sharedFlow

    fun flush() = flushChannel.trySend(Unit)
}
