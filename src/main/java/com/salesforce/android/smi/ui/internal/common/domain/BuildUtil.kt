package com.salesforce.android.smi.ui.internal.common.domain

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.VisibleForTesting

/**
 * Utility class used for determining os version. This class is needed to provide the capability to test any
 * Api specific functionality by toggle the SDK_INT version. This default version should be the same as the api version
 * that the app should be targeting at runtime.
 */
internal object BuildUtil {

    /**
     * Captured once at class load so reset can restore the real device level after tests overwrite
     * sdkVersionCode.
     */
    private val staticVersionCode =
            @SuppressLint("ObsoleteSdkInt") // Intentionally set to runtime version.
            Build.VERSION.SDK_INT

    /**
     * Mutable only so tests can simulate other API levels; every version check below reads this,
     * not Build directly.
     */
    @VisibleForTesting
    var sdkVersionCode = staticVersionCode

    /**
     * Resets the sdk version back to the static version code at runtime.
     */
    @VisibleForTesting
    fun reset() {
        sdkVersionCode = staticVersionCode
    }

    /**
     * Executes the [block] if the [sdkVersionCode] is at least the
     * given [version]. [elseBlock] will be executed otherwise.
     */
    fun <T> ifBuildAtLeastSync(
        version: Int,
        block: () -> T,
        elseBlock: () -> T
    ) = when (sdkVersionCode >= version) {
        // Inclusive comparison: a device exactly at the given version runs block, not elseBlock.
        true -> block.invoke()
        else -> elseBlock.invoke()
    }

    /**
     * Async version of [ifBuildAtLeastSync]
     */
    suspend fun <T> ifBuildAtLeast(
        version: Int,
        block: suspend () -> T,
        elseBlock: suspend () -> T
    ) = when (sdkVersionCode >= version) {
        // Both branches are suspend lambdas, so this may only be called from a coroutine; exactly
        // one branch is invoked.
        true -> block.invoke()
        else -> elseBlock.invoke()
    }
}
