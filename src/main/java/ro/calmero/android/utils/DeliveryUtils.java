/*
 * Turns a scheduled delivery interval into user-facing text, filling localized string templates
 * with Phrase. Dates are formatted with the app locale and time zone. Whether a start is today, or
 * shares a day with its stop, is decided by comparing day-of-year numbers read from one calendar
 * that is reused for each date. getFormattedETAText picks among right-now, single-time and
 * interval templates, while getDateIntervalText gives only the date part.
 */
package ro.calmero.android.utils;

import android.content.Context;

import com.squareup.phrase.Phrase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;

@Deprecated
public class DeliveryUtils {

    /**
     * Weekday name, day number and month name, capitalized after formatting.
     */
    private static final String PATTERN_DATE_FORMAT_SCHEDULED_INTERVAL = "EEEE d MMMM";
    private static final String PATTERN_TIME_FORMAT_SCHEDULED_INTERVAL = "HH:mm";

    /**
     * Checks run in a fixed order: null interval or start, then a start already reached, then no
     * stop, then a start today, then start and stop on the same day. Earlier checks win, so a past
     * start shows the right-now text even when a stop exists.
     */
    public static CharSequence getFormattedETAText(Context context, ScheduledDeliveryEtaInterval eta) {

        if (eta == null) {
            return context.getResources().getString(R.string.default_delivery_estimate);
        }
        Date start = eta.getStartDate();
        Date stop = eta.getStopDate();

        if (start == null)
            return context.getResources().getString(R.string.default_delivery_estimate);

        Calendar calendar = Calendar.getInstance(ConstantsApi.APP_TIMEZONE);

        //e.g: Marti 17 Decembrie + 12:00
        // calendar cu start date
        calendar.setTime(start);
        // Only the day of year is taken, not the year.
        int startDay = calendar.get(Calendar.DAY_OF_YEAR);
        // calendar cu data curenta
        Date now = new Date();
        calendar.setTime(now);
        int todayDay = calendar.get(Calendar.DAY_OF_YEAR);

        // Formatters are built per call, so no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat dateFormatScheduledInterval = new SimpleDateFormat(PATTERN_DATE_FORMAT_SCHEDULED_INTERVAL, ConstantsApi.APP_LOCALE);
        dateFormatScheduledInterval.setTimeZone(ConstantsApi.APP_TIMEZONE);
        String startDate = Strings.capitalize(dateFormatScheduledInterval.format(start));
        SimpleDateFormat timeFormatScheduledInterval = new SimpleDateFormat(PATTERN_TIME_FORMAT_SCHEDULED_INTERVAL, ConstantsApi.APP_LOCALE);
        timeFormatScheduledInterval.setTimeZone(ConstantsApi.APP_TIMEZONE);
        String startTime = timeFormatScheduledInterval.format(start);

        if (isFirstBeforeSecondByMinutes(start, now)) {
            return Phrase.from(context, R.string.pickup_standard_eta_right_now).format();
        }

        if (stop == null) {
            if (startDay == todayDay) {
                return Phrase.from(context, R.string.pickup_standard_eta_today).put("start_time", startTime).format();
            } else {
                return Phrase.from(context, R.string.pickup_standard_eta).put("start_date", startDate).put("start_time", startTime).format();
            }

            //e.g: Luni 16 Decembrie + 13:00-14:00
        } else {
            // calendar cu stop date
            calendar.setTime(stop);
            int stopDay = calendar.get(Calendar.DAY_OF_YEAR);

            String stopDate = Strings.capitalize(dateFormatScheduledInterval.format(stop));
            String stopTime = timeFormatScheduledInterval.format(stop);
            // Today is checked before the same-day test, so a start today uses the today template
            // even if the stop falls on a later day.
            if (startDay == todayDay) {
                return Phrase.from(context, R.string.scheduled_delivery_eta_today).put("date", startDate).put("start", startTime).put("end", stopTime).format();
            }
            if (startDay == stopDay) {
                return Phrase.from(context, R.string.scheduled_delivery_eta).put("date", startDate).put("start", startTime).put("end", stopTime).format();
            } else {
                // When start and stop fall on different days, only the two dates are shown and the
                // times are dropped.
                return Phrase.from(context, R.string.courier_standard_delivery_eta).put("start_date", startDate).put("stop_date", stopDate).format();
            }
        }
    }

    /**
     * Truncates both dates to whole epoch minutes before comparing, so seconds are ignored: a
     * start of 12:00:40 and a now of 12:00:10 fall in the same minute and give true, as does any
     * earlier start.
     */
    private static boolean isFirstBeforeSecondByMinutes(Date start, Date now) {
        long startEpochMinutes = start.getTime() / 1000 / 60;
        long nowEpochMinutes = now.getTime() / 1000 / 60;
        return startEpochMinutes <= nowEpochMinutes;
    }

    /**
     * Returns the start date alone when there is no stop or the stop falls on the same day of
     * year, and otherwise the start-stop range template. Times never appear, and unlike
     * getFormattedETAText a null interval yields an empty string.
     */
    public static CharSequence getDateIntervalText(Context context, ScheduledDeliveryEtaInterval eta) {
        if (eta == null) {
            return "";
        }
        Date start = eta.getStartDate();
        Date stop = eta.getStopDate();

        if (start == null)
            return context.getResources().getString(R.string.default_delivery_estimate);
        Calendar calendar = Calendar.getInstance(ConstantsApi.APP_TIMEZONE);

        final int startDay, stopDay;

        // calendar cu startDate
        calendar.setTime(start);
        startDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(new Date());

        SimpleDateFormat dateFormatScheduledInterval = new SimpleDateFormat(PATTERN_DATE_FORMAT_SCHEDULED_INTERVAL, ConstantsApi.APP_LOCALE);
        dateFormatScheduledInterval.setTimeZone(ConstantsApi.APP_TIMEZONE);
        String startDate = Strings.capitalize(dateFormatScheduledInterval.format(start));
        if (stop != null) {
            // calendar cu stop date
            calendar.setTime(stop);
            stopDay = calendar.get(Calendar.DAY_OF_YEAR);
            String stopDate = Strings.capitalize(dateFormatScheduledInterval.format(stop));

            if (startDay == stopDay) {
                return startDate;
            } else {
                return Phrase.from(context, R.string.courier_standard_delivery_eta).put("start_date", startDate).put("stop_date", stopDate).format();
            }
        } else {
            return startDate;
        }
    }
}
