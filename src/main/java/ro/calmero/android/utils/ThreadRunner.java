package ro.calmero.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Class used for running asynchronous tasks
 */
public class ThreadRunner {

    private static final String TAG = "ThreadRunner";

    // single shared instance
    private static ThreadRunner instance = null;
    private ThreadPoolExecutor mThreadPool;

    private ThreadRunner() {

        // Define queue
        final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

        // Define number of threads
        final TimeUnit tu = TimeUnit.SECONDS;
        // The core and maximum sizes match the CPU count. With the unbounded queue, the pool never
        // grows beyond the core size and extra tasks wait in the queue.
        final int threadsCount = Runtime.getRuntime().availableProcessors();

        mThreadPool = new ThreadPoolExecutor(threadsCount, threadsCount, 1, tu, queue);
    }

    /**
     * Synchronized so concurrent first calls create only one pool.
     */
    public static synchronized ThreadRunner getInstance() {
        if (instance == null) {
            instance = new ThreadRunner();
        }

        return instance;
    }

    /**
     * Method used to execute a runnable on another thread
     *
     * @param runnable - Runnable to be executed
     */
    public synchronized void execute(final Runnable runnable) {
        if (runnable != null) {
            mThreadPool.execute(runnable);
        } else {
            LogUtils.LOGE(TAG, "Cannot execute null runnable");
        }
    }

    /**
     * Method used to execute a runnable on the UI thread
     *
     * @param runnable - Runnable to be executed
     */
    public synchronized void executeOnUiThread(final Runnable runnable) {
        if (runnable != null) {
            // The main looper is used so the runnable runs on the UI thread whatever thread calls
            // this.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        } else {
            LogUtils.LOGE(TAG, "Cannot execute null runnable on UI thread");
        }
    }

    /**
     * Method used to get the ThreadPoolExecutor instance
     *
     * @return - ThreadPoolExecutor instance
     */
    public synchronized Executor getThreadPoolExecutor() {
        return mThreadPool;
    }

}
