package ro.calmero.android.cleancode._common.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import android.util.Log

/**
 * Errors that RxJava cannot deliver (the stream was already disposed) are logged instead of
 * crashing the app; any other error goes to the thread's uncaught exception handler as before.
 */
fun setRXDefaultErrorHandler() {
    RxJavaPlugins.setErrorHandler { throwable ->
        if (throwable is UndeliverableException) {
            Log.w("RxErrorHandler", "Undeliverable exception: ${throwable.cause}")
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, throwable)
        }
    }
}
