/*
 * A LoadDataCallback that ignores both loaded data and failures, for callers that need no result.
 */
package ro.calmero.android.cleancode._common.utils

class EmptyLoadDataCallback<T : Any> : LoadDataCallback<T> {
    override fun onDataLoaded(data: T) {
        // do nothing
    }

    override fun onDataNotAvailable(failReason: Throwable?) {
        // do nothing
    }
}
