/*
 * Mirrors a source LiveData but limits how often values are re-emitted. Each source value is
 * stored in latestValue. The first value, or the first after forceNextPost, is posted at once.
 * Later values start a timer if none is pending, and the timer posts whatever value is newest when
 * it fires. Values are posted with postValue from the computation scheduler thread.
 */
package ro.calmero.android.cleancode._common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ro.calmero.android.cleancode._common.extensions.normalize

class ThrottledLiveData<T>(source: LiveData<T>,
                           private val throttlingMs: Long,
                           skipInitialDelay: Boolean = true
):
    MediatorLiveData<T>()
{

    @Volatile
    private var latestValue: T? = null
    @Volatile
    private var throttleDisposable: Disposable? = null
    /**
     * True means the next source value bypasses the timer, and it becomes false after one use.
     */
    private var skipThrottle = skipInitialDelay

    init {
        addSource(source){
            latestValue = it
            // An immediate post disposes any pending timer, so that timer cannot post the same
            // value again.
            if(skipThrottle) {
                throttleDisposable?.dispose()
                skipThrottle = false
                post()
            }
            else {
                throttle()
            }
        }
    }

    private fun throttle(){
        // start a new timer only when none is pending
        if (throttleDisposable == null || throttleDisposable?.isDisposed.normalize()) {
            // Example: with throttlingMs 500, values at 0, 100 and 300 ms make one timer start at
            // 0 ms, which posts the 300 ms value at 500 ms.
            throttleDisposable = Completable.timer(throttlingMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation())
                .subscribe{
                    // Disposing here marks the timer as finished, so the next source value can
                    // start a new one.
                    throttleDisposable?.dispose()
                    post()
                }
        }
    }

    private fun post() {
        postValue(latestValue)
    }

    /**
     * Only sets the flag, and the effect applies when the next source value arrives.
     */
    fun forceNextPost(){
        skipThrottle = true
    }


}
