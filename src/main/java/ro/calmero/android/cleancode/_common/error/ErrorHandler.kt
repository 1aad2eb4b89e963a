/*
 * Base class that lets callers attach one success hook and one failure hook, which subclasses
 * reach by calling super from their check methods.
 */
package ro.calmero.android.cleancode._common.error

import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.responses.BaseResponseEmag

/**
 * Generic error handler definition.
 */
abstract class ErrorHandler {

    /**
     * Each hook is a single slot: a later call to the matching setter replaces the earlier hook
     * instead of adding to it.
     */
    private var successCheckHook: ((response: BaseResponseEmag) -> Unit)? = null
    private var failureCheckHook: ((failure: Throwable?) -> Unit)? = null

    abstract val deprecated: Pair<ResponseChecks?, FailureChecks?>

    open fun checkOnSuccess(response: BaseResponseEmag) {
        successCheckHook?.invoke(response)
    }

    open fun checkOnFailure(failure: Throwable?) {
        failureCheckHook?.invoke(failure)
    }

    /**
     * Returns this so both setters can be chained on one handler.
     */
    fun doOnSuccessChecks(successCheckHook: (response: BaseResponseEmag) -> Unit): ErrorHandler {
        this.successCheckHook = successCheckHook
        return this
    }

    fun doOnFailureChecks(failureCheckHook: (failure: Throwable?) -> Unit): ErrorHandler {
        this.failureCheckHook = failureCheckHook
        return this
    }
}
