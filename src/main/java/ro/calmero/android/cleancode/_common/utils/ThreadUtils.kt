/*
 * Runs a block on the main thread, directly if already there, otherwise posted to the main Looper.
 */
package ro.calmero.android.cleancode._common.utils

import android.os.Handler
import android.os.Looper

fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
    } else Handler(Looper.getMainLooper()).post { block.invoke() }
}
