/*
 * Formats epoch-millisecond timestamps for chat display and compares them in seconds, hours and
 * days. timestampToRelativeDateFormat picks one of three formats: a relative "today" or
 * "yesterday" label plus the time from timestampToTimeFormat, weekday and time within seven days,
 * or month, day and time otherwise. Formatting uses LocaleUtil.currentLocale, and the difference
 * helpers cut each timestamp to whole units before subtracting.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal object DateUtils {
    private const val DATE_FORMAT_LESS_THAN_WEEK = "EEE - hh:mm aa"
    private const val DATE_FORMAT_GREATER_THAN_WEEK = "MMM d - hh:mm aa"
    private const val TIME_FORMAT = "hh:mm aa"
    const val SECONDS_PER_MINUTE = 60

    fun timestampToTimeFormat(timestamp: Long): String {
        val date = Date(timestamp)
        return SimpleDateFormat(TIME_FORMAT, LocaleUtil.currentLocale).format(date)
    }

    /**
     * Today and yesterday are judged against the device clock, not currentTimestamp; only the week
     * check and the relative span use currentTimestamp.
     */
    fun timestampToRelativeDateFormat(
        timestamp: Long,
        currentTimestamp: Long = Date().time
    ): String =
        when {

            // For today and yesterday use "Today" and "Yesterday"
            isToday(timestamp) || isYesterday(timestamp) -> {
                android.text.format.DateUtils.getRelativeTimeSpanString(
                    timestamp,
                    currentTimestamp,
                    TimeUnit.DAYS.toMillis(1)
                ).toString() + " - " + timestampToTimeFormat(timestamp)
            }

            // If it is this week, return the day of the week
            isThisWeek(timestamp, currentTimestamp) ->
                SimpleDateFormat(
                    DATE_FORMAT_LESS_THAN_WEEK,
                    LocaleUtil.currentLocale
                ).format(Date(timestamp))

            else -> SimpleDateFormat(
                DATE_FORMAT_GREATER_THAN_WEEK,
                LocaleUtil.currentLocale
            ).format(Date(timestamp))
        }

    fun isWithinFiveSeconds(timestamp: Long, currentTimestamp: Long = Date().time): Boolean {
        // A timestamp later than currentTimestamp gives a negative difference, so it also counts
        // as within five seconds.
        return differenceInSeconds(timestamp, currentTimestamp) < 5
    }

    fun isDifferentCalendarDay(
        before: Long,
        after: Long
    ): Boolean {
        val beforeCalendar = Calendar.getInstance()
        beforeCalendar.timeInMillis = before

        val afterCalendar = Calendar.getInstance()
        afterCalendar.timeInMillis = after

        // Checking the year as well keeps the same day of year in different years apart.
        return beforeCalendar.get(Calendar.DAY_OF_YEAR) != afterCalendar.get(Calendar.DAY_OF_YEAR) ||
            beforeCalendar.get(Calendar.YEAR) != afterCalendar.get(Calendar.YEAR)
    }

    private fun isThisWeek(timestamp: Long, currentTimestamp: Long): Boolean {
        // A timestamp later than currentTimestamp gives a negative difference and so also counts
        // as this week.
        return differenceInDays(timestamp, currentTimestamp) <= 7
    }

    private fun differenceInDays(before: Long, after: Long): Int {
        // Counts UTC day boundaries crossed, not elapsed days: 23:59 UTC on one day to 00:01 UTC
        // the next gives 1 day for two minutes.
        val beforeDays = TimeUnit.MILLISECONDS.toDays(before)
        val afterDays = TimeUnit.MILLISECONDS.toDays(after)
        return (afterDays - beforeDays).toInt()
    }

    fun differenceInSeconds(before: Long, after: Long): Int {
        val beforeSeconds = TimeUnit.MILLISECONDS.toSeconds(before)
        val afterSeconds = TimeUnit.MILLISECONDS.toSeconds(after)
        return (afterSeconds - beforeSeconds).toInt()
    }

    fun differenceInHours(before: Long, after: Long): Int {
        val beforeHours = TimeUnit.MILLISECONDS.toHours(before)
        val afterHours = TimeUnit.MILLISECONDS.toHours(after)
        return (afterHours - beforeHours).toInt()
    }

    fun isToday(timestamp: Long): Boolean {
        return android.text.format.DateUtils.isToday(timestamp)
    }

    private fun isYesterday(timestamp: Long): Boolean {
        // Shifting forward one day and asking isToday tests whether the timestamp fell on the
        // previous calendar day.
        return android.text.format.DateUtils.isToday(timestamp + TimeUnit.DAYS.toMillis(1))
    }

    fun secondsToMinutes(seconds: Int): Int {
        // Rounds up partial minutes: 61 seconds gives ceil(1.017) = 2, and 0 gives 0.
        return ceil(seconds / SECONDS_PER_MINUTE.toDouble()).toInt()
    }
}
