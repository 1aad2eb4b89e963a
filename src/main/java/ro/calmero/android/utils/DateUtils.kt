/*
 * Parses and formats dates for the app. Parsing goes through a lock-guarded cache of formatters
 * keyed by template, with the API timestamp template already filled in, and a parse failure is
 * recorded to Crashlytics and returned as null. Display formatters in the app locale are built
 * once and shared by the format helpers. Calendar helpers extract date fields, and
 * epoch-millisecond helpers compare times against the device clock and default time zone.
 */
package ro.calmero.android.utils

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getBackgroundCorner
import ro.calmero.android.cleancode.delivery_v2._estimation.util.CapitalizeDateFormat

/**
 * Seeded so the default parse template reuses DateUtils.API_DEFAULT_DATE_FORMAT. The map from
 * mutableMapOf is not thread-safe, so it is read and written only inside
 * synchronized(dateFormatCache).
 */
private val dateFormatCache: MutableMap<String, DateFormat> =
    mutableMapOf("yyyy-MM-dd'T'HH:mm:ssZ" to DateUtils.API_DEFAULT_DATE_FORMAT)

/**
 * Built once when the file loads and reused by every formatDayOfMonth, formatDayWithMonth and
 * formatDayMonthYear call.
 */
private val dayFormatter = CapitalizeDateFormat("d MMM", ConstantsApi.APP_LOCALE)
private val dayMonthYearFormatter = CapitalizeDateFormat("d MMMM yyyy", ConstantsApi.APP_LOCALE)
private val dayAndMonthFormatter = CapitalizeDateFormat("d MMMM", ConstantsApi.APP_LOCALE)

/**
 * Lock on the map so concurrent callers never create duplicate formatters for one template. Each
 * caller gets its own copy of the cached formatter, so it can be used outside the lock.
 */
fun getAndCacheDateFormat(dateTemplate: String) = synchronized(dateFormatCache) {
    if (!dateFormatCache.containsKey(dateTemplate)) {
        dateFormatCache[dateTemplate] = SimpleDateFormat(dateTemplate, ConstantsApi.APP_LOCALE)
    }

    // The !! cannot fail, because the key was inserted above while the same lock was held.
    dateFormatCache[dateTemplate]!!.clone() as DateFormat
}

/**
 * Generates a Java overload without the template. The function returns null for null text, or for
 * text that does not match the template; in that case the failure is recorded as a non-fatal
 * exception rather than thrown.
 */
@JvmOverloads
fun parseStringAsDate(dateText: String?, dateTemplate: String = "yyyy-MM-dd'T'HH:mm:ssZ"): Date? {
    var date: Date? = null
    if (dateText != null) {
        try {
            date = getAndCacheDateFormat(dateTemplate).parse(dateText)
        } catch (e: ParseException) {
            val msg = """
                    |Unable to parse date.
                    |   value = [$dateText]
                    |   formatterTemplate = [$dateTemplate].
                """.trimMargin()

            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException(msg))
        }
    }

    return date
}

/**
 * The month is zero-based as in Calendar, so 0 is January. Only year, month and day are
 * overwritten, so the time of day stays at the current moment.
 */
fun parseYearMonthDayAsString(stringDateFormat: String, year: Int, month: Int, dayOfMonth: Int): String {
    val calendar = Calendar.getInstance()
    // Kotlin's indexed assignment compiles to Calendar.set(year, month, dayOfMonth).
    calendar[year, month] = dayOfMonth

    return SimpleDateFormat(stringDateFormat, ConstantsApi.APP_LOCALE).format(calendar.time)
}

fun convertCountdownToDate(
    countTimeStopTimeText: String?,
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ"
): Date? {
    var date: Date? = null

    if (countTimeStopTimeText != null) {
        try {
            // This works like parseStringAsDate, but it bypasses the cache and builds a fresh
            // formatter with DateUtils.getAppLocale() on every call.
            date = SimpleDateFormat(dateFormat, DateUtils.getAppLocale()).parse(countTimeStopTimeText)
        } catch (e: ParseException) {
            val msg = """
                    |Unable to parse countDownTime date.
                    |   value = [$countTimeStopTimeText]
                    |   formatterTemplate = [$dateFormat].
                """.trimMargin()

            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException(msg))
        }
    }

    return date
}

fun getTimezoneOffset(): Int {
    val cal = Calendar.getInstance()
    val offset = cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]

    // Gives the current UTC offset in minutes, including daylight saving. For example, UTC+2 with
    // one hour of DST gives (7200000 + 3600000) / 60000 = 180.
    return offset / (60 * 1000)
}

/**
 * Counts whole days from now, truncating any partial day: a date 36 hours ahead gives 1, and any
 * past date gives 0.
 */
fun howManyDaysUntilDate(date: Date): Int {
    val todayEpochTimeInMillis = Calendar.getInstance().timeInMillis
    val dateEpochTimeInMillis = date.time

    return if (dateEpochTimeInMillis < todayEpochTimeInMillis) 0 else {
        val diffInMillis = dateEpochTimeInMillis - todayEpochTimeInMillis
        TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
    }
}

fun isDateWithin24Hours(date: Date?): Boolean {
    if (date == null) {
        return false
    }

    // A date in the future makes diff negative, so it also returns true.
    val diff = Date().time - date.time
    return diff < TimeUnit.DAYS.toMillis(1)
}

/**
 * Compares at whole-minute granularity: 120000 and 179999 ms both truncate to minute 2, so the
 * result is true in either order.
 */
fun isFirstBeforeSecondByMinutes(first: Date, second: Date) =
    first.time / 60000 <= second.time / 60000

fun Long.isToday() = android.text.format.DateUtils.isToday(this)

/**
 * Shifts by a fixed 24 hours of milliseconds, not by a calendar day, then asks whether the result
 * falls on today's date in the device zone.
 */
fun Long.isTomorrow() = (this - 24 * 60 * 60 * 1000).isToday()

fun Long.isYesterday() = (this + 24 * 60 * 60 * 1000).isToday()

fun Date.isToday() = this.time.isToday()

fun Date.isTomorrow() = this.time.isTomorrow()

fun Date.isYesterday() = this.time.isYesterday()

fun formatDayOfMonth(date: Date): String = dayFormatter.format(date)

fun formatDayWithMonth(date: Date): String = dayAndMonthFormatter.format(date)

fun formatDayMonthYear(date: Date): String = dayMonthYearFormatter.format(date)

fun formatTodayAndDayOfMonth(ctx: Context, date: Date): String =
    if (date.isToday()) {
        // Dates on today's calendar day show the localized same-day label instead of a day and
        // month.
        ctx.getString(R.string.sameday_delivery_option)
    } else {
        formatDayOfMonth(date)
    }

fun getYearFromDate(date: Date) = with(Calendar.getInstance()) {
    time = date
    this[Calendar.YEAR]
}

/**
 * Each call allocates a new Calendar in the default zone. MONTH is zero-based.
 */
fun getMonthFromDate(date: Date) = with(Calendar.getInstance()) {
    time = date
    this[Calendar.MONTH]
}

fun getDayOfMonthFromDate(date: Date) = with(Calendar.getInstance()) {
    time = date
    this[Calendar.DAY_OF_MONTH]
}

/**
 * Produces m:ss with unbounded minutes: 125 gives 2:05, and 3600 gives 60:00.
 */
fun formatSeconds(seconds: Int): String {
    val minutos = seconds / 60
    val segundos = seconds % 60

    return String.format(Locale.getDefault(), "%d:%02d", minutos, segundos)
}

/**
 * Treats the receiver as a duration in milliseconds, and hours are not wrapped at 24. For example,
 * 3723000 ms becomes 3723 s, which is 1 h with 123 s left, giving 01 : 02 : 03.
 */
fun Long.formatDateSeparator(@ColorInt backgroundColor: Int, @ColorInt textColor: Int): SpannableStringBuilder {
    var countdownSeconds = this / 1000L
    val hours = countdownSeconds / 3600
    countdownSeconds %= 3600
    val minutes = countdownSeconds / 60
    val seconds = countdownSeconds % 60

    // Padding to at least two digits means the styled range 0 to 2 always covers the first two
    // characters.
    val hoursString = hours.toString().padStart(2, '0').getBackgroundCorner(backgroundColor, textColor, 0, 2)
    val minutesString = minutes.toString().padStart(2, '0').getBackgroundCorner(backgroundColor, textColor, 0, 2)
    val secondsString = seconds.toString().padStart(2, '0').getBackgroundCorner(backgroundColor, textColor, 0, 2)

    return SpannableStringBuilder().append(hoursString).append(" : ").append(minutesString)
        .append(" : ").append(secondsString)
}

/**
 * Treats the receiver as epoch seconds and returns local midnight of that day as epoch
 * milliseconds. For example, 90000 in a UTC zone gives 86400000.
 */
fun Long.stripToStartOfDayMillis(): Long {
    val instant = Instant.ofEpochSecond(this)
    return instant.atZone(ZoneId.systemDefault())
        .toLocalDate()
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}
