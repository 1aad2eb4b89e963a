package com.salesforce.android.smi.common.internal.util

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Rate limiting for actions that take one input value and give a [Result].
 */
sealed class Throttle<I, O>(
    protected val interval: Long,
    protected val block: suspend (I) -> Result<O>,
) {
    /** Runs the action for [input] in [scope] under this throttle's rule. */
    abstract fun launch(scope: CoroutineScope, input: I): Job

    /**
     * Throttle-first: the first call runs, and calls made within [interval] after it are dropped
     * and answer [Result.Empty].
     */
    class First<I, O>(interval: Long, block: suspend (I) -> Result<O>) : Throttle<I, O>(interval, block) {
        private var lastRun = 0L

        suspend fun async(input: I): Result<O> {
            val now = System.currentTimeMillis()
            synchronized(this) {
                if (lastRun != 0L && now - lastRun < interval) return Result.Empty
                lastRun = now
            }
            return block(input)
        }

        override fun launch(scope: CoroutineScope, input: I): Job = scope.launch { async(input) }
    }

    /**
     * Debounce: each call cancels the one still waiting, and only the last call made within
     * [interval] runs, [interval] after it was made.
     */
    class Debounce<I, O>(interval: Long, block: suspend (I) -> Result<O>) : Throttle<I, O>(interval, block) {
        private var pending: Job? = null

        @Synchronized
        override fun launch(scope: CoroutineScope, input: I): Job {
            pending?.cancel()
            return scope.launch {
                delay(interval)
                block(input)
            }.also { pending = it }
        }
    }

    companion object {
        fun <I, O> first(interval: Long, block: suspend (I) -> Result<O>): First<I, O> = First(interval, block)

        fun <I, O> debounce(interval: Long, block: suspend (I) -> Result<O>): Debounce<I, O> = Debounce(interval, block)
    }
}
