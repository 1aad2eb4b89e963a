package ro.calmero.android.cleancode._common.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.pollFirst

/**
 * [ConcurrentLinkedQueue] decorated with an observable pipeline that buffers elements based on
 * 2 conditions: [capacity] and [timeLimit]. The elements are buffered and published and the
 * buffer is reset when any condition is met ;
 *
 * WARNING: Subscribers must take or modify internal reference of the elements as the internal
 *  mutable buffer (this) gets cleared after emission.
 *
 */
class ObservableTimeBufferedQueue<T>(private val capacity: Int, private val timeLimit: Long) : ConcurrentLinkedQueue<T>() {

    private val publishSubject = PublishSubject.create<List<T>>()
    var timeConditionDisposable: Disposable? = null

    /**
     * Capacity checks rely on this count, which walks the whole queue on each call.
     */
    override val size: Int
        get() = super.size

    /**
     * The time check runs first so the first element starts the timer; if capacity is reached,
     * publishData disposes that timer again.
     */
    override fun add(element: T?) = super.add(element).also {
        checkTimeCondition()
        checkCapacityCondition()
    }

    fun observe(): Observable<List<T>> = publishSubject

    @Synchronized
    private fun checkTimeCondition() {
        // start a new timer only when none is running
        if (timeConditionDisposable == null || timeConditionDisposable?.isDisposed.normalize()) {
            // timeLimit is in seconds; with timeLimit 5 an element added at second 0 is published
            // at second 5 unless capacity fills first.
            timeConditionDisposable = Completable.timer(timeLimit, TimeUnit.SECONDS, Schedulers.computation())
                    .subscribe({
                        publishData()
                    })
        }
    }

    @Synchronized
    private fun checkCapacityCondition() {
        // With capacity 10, the tenth add publishes those 10 elements; older leftovers are taken
        // before newer ones.
        if (size >= capacity) publishData()
    }

    private fun reset() {
        timeConditionDisposable?.dispose()
    }

    @Synchronized
    private fun publishData() {
        if (!publishSubject.hasComplete()) {
            // At most capacity elements are removed per emission, and the rest stay queued until
            // the next trigger.
            publishSubject.onNext(this.pollFirst(capacity))
            // Disposing the timer lets the next add start a fresh time window.
            reset()
        }
    }

}
