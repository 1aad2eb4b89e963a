/*
 * Pairs a concurrent queue with a subject that emits one event per add, addAll or offer call until
 * the subject completes. Emission follows the underlying insert whatever it returned. Callers
 * count finished operations through operate; once the count reaches operationLimit the stream
 * completes after a 500 ms timer on the computation scheduler, while complete ends it at once.
 */
package ro.calmero.android.cleancode._common.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver

/**
 * [ConcurrentLinkedQueue] decorated with an observable pipeline that informs about any occurrence of
 * [Event.ADD], [Event.ADD_ALL] and [Event.OFFER].
 * Observing state completes after a certain limit of an operation has reached.
 */
class ObservableConcurrentQueue<T>(private val operationLimit: Int) : ConcurrentLinkedQueue<T>() {

    private val publishSubject = PublishSubject.create<Event>()
    private var currentOp = AtomicInteger(0)

    enum class Event {
        ADD, ADD_ALL, OFFER
    }

    override fun add(element: T?) = super.add(element)
            .also {
                notify(Event.ADD)
            }

    override fun addAll(elements: Collection<T>) = super.addAll(elements)
            .also {
                notify(Event.ADD_ALL)
            }

    override fun offer(e: T?) = super.offer(e)
            .also {
                notify(Event.OFFER)
            }

    fun observe(): Observable<Event> = publishSubject

    fun operate() {
        // With a limit of 3, the third call starts the timer; a fourth call before it fires starts
        // another, since hasComplete is still false until then.
        if (currentOp.incrementAndGet() >= operationLimit && !publishSubject.hasComplete()) {
            Completable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribe(KtDisposableCompletableObserver {
                        publishSubject.onComplete()
                    })
        }
    }

    fun complete() {
        if (!publishSubject.hasComplete()) publishSubject.onComplete()
    }

    private fun notify(event: Event) {
        // Events arriving after completion are dropped instead of reaching a finished subject.
        if (!publishSubject.hasComplete()) publishSubject.onNext(event)
    }
}
