/*
 * Named cache lifetimes in milliseconds, with Custom for any other span.
 */
package ro.calmero.android.data_sdk._common

sealed class TTL(open val ms: Long) {
    /**
     * TTL.isValid special-cases this, because lastUpdated plus Long.MAX_VALUE would overflow.
     */
    data object Infinite : TTL(Long.MAX_VALUE)
    data object SourceOfTruth : TTL(0L)
    data object OneMinute : TTL(60000L)
    data object FiveMinutes : TTL(300000L)
    data object ThirtyMinutes : TTL(1800000L)
    data object OneHour : TTL(3600000L)
    data object OneDay : TTL(86400000L)
    data object OneWeek : TTL(604800000L)
    data class Custom(override val ms: Long) : TTL(ms)
}
