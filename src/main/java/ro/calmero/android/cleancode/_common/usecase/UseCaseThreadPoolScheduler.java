/*
 * Runs use cases on a fixed group of pool threads and posts every success or error to a Handler
 * bound to the main looper. As a result, callbacks always run on the main thread, whichever pool
 * thread produced the result.
 */
package ro.calmero.android.cleancode._common.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs use cases on a thread pool and delivers their results on the main thread.
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    /**
     * Bound to the main looper, so each posted callback runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static final int POOL_SIZE = 4;

    public static final int MAX_POOL_SIZE = 4;

    public static final int TIMEOUT = 30;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public UseCaseThreadPoolScheduler() {
        // The core and maximum sizes are both 4 and the queue is unbounded, so at most four tasks
        // run at once while the rest wait. The 30-second timeout applies only to threads beyond
        // the core size, and with these sizes there are none.
        mThreadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, TIMEOUT,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        // The callback is posted to the main thread rather than called on the worker thread.
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(final Throwable failReason,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onError(failReason));
    }
}
