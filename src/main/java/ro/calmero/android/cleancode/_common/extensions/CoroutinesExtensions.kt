package ro.calmero.android.cleancode._common.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

/**
 * Функция flow, которая возвращает значения с заданным интервалом
 *
 * @param period период между эмиссиями
 * @param initialDelay начальная задержка запуска
 */
@ExperimentalTime
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    // With the default zero initial delay the first tick is emitted immediately.
    delay(initialDelay)
    emit(Unit)
    // Never completes on its own; collection stops only when the collecting coroutine is
    // cancelled.
    while (true) {
        // The period is measured from the end of the previous emission, so slow collectors stretch
        // the interval.
        delay(period)
        emit(Unit)
    }
}
