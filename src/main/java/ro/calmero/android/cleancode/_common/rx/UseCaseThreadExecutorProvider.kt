package ro.calmero.android.cleancode._common.rx

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object UseCaseThreadExecutorProvider {

    private const val TIMEOUT = 40L // seconds

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    /**
     * Core threads are kept between 2 and 4. For example, 8 CPUs gives 4 and 1 CPU gives 2.
     */
    private val POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))

    private val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

    /**
     * A thread pool executor for the use cases. If the reference to the [ThreadPoolExecutor] is kept and not changed
     * from outside, you will have a brand new thread pool only after fully killing the app!!!
     *
     */
    val useCaseThreadPoolExecutor = ThreadPoolExecutor(
            POOL_SIZE,
            MAX_POOL_SIZE,
            TIMEOUT, TimeUnit.SECONDS,
            ArrayBlockingQueue(64)
    )

}
