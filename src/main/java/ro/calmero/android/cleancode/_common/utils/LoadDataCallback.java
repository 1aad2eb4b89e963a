/*
 * Generic two-outcome callback: the loaded data, or the cause of failure.
 */
package ro.calmero.android.cleancode._common.utils;

public interface LoadDataCallback<T> {

    void onDataLoaded(T dataResponse);

    void onDataNotAvailable(Throwable failReason);
}
