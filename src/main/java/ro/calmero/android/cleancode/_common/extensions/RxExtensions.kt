/*
 * Runs a block on a Completable emitter only while it is not disposed.
 */
package ro.calmero.android.cleancode._common.extensions

import io.reactivex.CompletableEmitter

fun CompletableEmitter.runIfNotDisposed(
    fn: CompletableEmitter.() -> Unit
) {
    if (!isDisposed)
        fn(this)
}
