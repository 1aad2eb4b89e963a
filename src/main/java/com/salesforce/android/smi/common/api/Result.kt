package com.salesforce.android.smi.common.api

/**
 * Outcome of an SDK call: a value, an error, nothing, or still loading.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()

    object Empty : Result<Nothing>()

    object Loading : Result<Nothing>()
}
