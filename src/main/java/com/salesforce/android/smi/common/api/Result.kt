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

/** The value of a [Result.Success]; null for every other result. */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data

/** The value of a [Result.Success]; null for every other result. */
@JvmName("dataOrNull")
fun <T> Result<T>.getData(): T? = data
