/*
 * Wraps a value in a WeakRefHolder for use as a property delegate.
 */
@file:JvmName("WeakRefHolderKt")

package ro.calmero.android.cleancode._common.utils

import java.lang.ref.WeakReference

fun <T> weakRef(value: T) = WeakRefHolder(WeakReference(value))
