@file:JvmName("TTLKt")

package ro.calmero.android.data_sdk._common

/**
 * Checks whether data last updated at [lastUpdated] is still within this TTL.
 * [TTL.Infinite] is always valid.
 */
public fun TTL.isValid(lastUpdated: Long): Boolean = when (this) {
    // Handled separately because lastUpdated plus Long.MAX_VALUE would overflow to a negative
    // number.
    TTL.Infinite -> true
    else -> System.currentTimeMillis() < (lastUpdated + this.ms)
}
