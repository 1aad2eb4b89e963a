package ro.calmero.android.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers in the app's locale. Formatters are built per call, so the functions are safe to
 * call from any thread; [API_DEFAULT_DATE_FORMAT] is shared and must be used from one thread at a
 * time.
 */
object DateUtils {

    /**
     * The date format the API sends, e.g. 2024-03-01T10:00:00+0200.
     */
    @JvmField
    val API_DEFAULT_DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", ConstantsApi.APP_LOCALE)

    private const val DISPLAY_DATE_FORMAT = "d MMMM yyyy"

    @JvmStatic
    fun getAppLocale(): Locale = ConstantsApi.APP_LOCALE

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * The current time in ISO 8601 with milliseconds and zone offset, e.g. 2024-03-01T10:00:00.000+0200.
     */
    @JvmStatic
    fun getISO8601StringForCurrentDate(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())

    /**
     * Re-formats [date] from [fromFormat] to [toFormat]; a null or unparseable [date] gives "".
     */
    @JvmStatic
    @JvmOverloads
    fun getFormattedDate(date: String?, fromFormat: String, toFormat: String, locale: Locale = getAppLocale()): String {
        val parsed = parse(date, SimpleDateFormat(fromFormat, locale)) ?: return ""
        return SimpleDateFormat(toFormat, locale).format(parsed)
    }

    /**
     * Re-formats [date], written as [fromFormat], for display (e.g. "1 martie 2024"); an
     * unparseable [date] gives "".
     */
    @JvmStatic
    fun getFormattedDateFromString(date: String, fromFormat: String): String =
        getFormattedDate(date, fromFormat, DISPLAY_DATE_FORMAT)

    @JvmStatic
    fun getStringFromDateWithFormat(format: String, date: Date): String =
        SimpleDateFormat(format, getAppLocale()).format(date)

    /**
     * Parses [date] written as [format]; a null or unparseable [date] gives the epoch (1970-01-01).
     */
    @JvmStatic
    fun getDateFromString(date: String?, format: String): Date =
        getDateFromString(date, SimpleDateFormat(format, getAppLocale()))

    @JvmStatic
    fun getDateFromString(date: String?, format: DateFormat): Date = parse(date, format) ?: Date(0)

    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        val firstCalendar = Calendar.getInstance().apply { time = first }
        val secondCalendar = Calendar.getInstance().apply { time = second }
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
            firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun addDaysToDate(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, days)
        }.time

    /**
     * Formats a picked date as "yyyy-MM-dd" with two-digit month and day, e.g. 2024-03-01.
     */
    @JvmStatic
    fun get2digitsFormattedDate(year: Int, month: Int, day: Int): String =
        String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

    /**
     * Whether [date] is not three numbers joined by [separator] (as in "yyyy-MM-dd").
     */
    @JvmStatic
    fun isInvalidDate(date: String?, separator: String): Boolean {
        val parts = date?.split(separator) ?: return true
        return parts.size != 3 || parts.any { part -> part.isBlank() || part.any { !it.isDigit() } }
    }

    private fun parse(date: String?, format: DateFormat): Date? {
        if (date == null) return null
        return try {
            format.parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}
