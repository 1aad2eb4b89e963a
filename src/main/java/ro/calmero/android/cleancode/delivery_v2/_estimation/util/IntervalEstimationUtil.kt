/*
 * Builds user-facing delivery estimate labels from an optional start and end Date.
 * getDeliveryEstimationLabelForType picks one private builder per DeliveryEstimateTextType, and
 * deliveryTextType derives that type from a pickup point's group. Most builders check for today or
 * tomorrow first and otherwise fall back to getCheckedIntervalEstimationLabel, which gives a
 * default text, a date range or a single date. Each call creates its own formatters from the
 * shared patterns and the app locale, and the text comes from Pocket string resources with named
 * placeholders.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.util

import android.text.SpannableStringBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.Strings
import ro.calmero.android.utils.isFirstBeforeSecondByMinutes
import ro.calmero.android.utils.isToday
import ro.calmero.android.utils.isTomorrow

@Suppress("DuplicatedCode")
private fun getCheckedIntervalEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    // A fresh instance on each call means no SimpleDateFormat, which keeps mutable parse and
    // format state, is shared between calls.
    val date = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)

    return when {
        // A null start gives the default estimate, whatever the end date is.
        startDate == null -> Pocket.getString(R.string.default_delivery_estimate)
        // A date range is shown only when start and end fall on different calendar days.
        endDate != null && !DateUtils.isSameDay(startDate, endDate) -> {
            val stopDateText = Strings.capitalize(date.format(endDate))
            val startDateText = Strings.capitalize(date.format(startDate))

            Pocket.getString(
                R.string.courier_standard_delivery_eta,
                "start_date" to startDateText,
                "stop_date" to stopDateText
            )
        }
        else -> Strings.capitalize(date.format(startDate))
    }
}

/**
 * A null start falls through to the default estimate text. A start today fills the today template
 * with HH:mm, and any other day, past or future, uses the scheduled start template with only the
 * time. Example: a start of 14:30 tomorrow gives start "14:30" with no date.
 */
fun get6hEstimationHourlyLabel(startDate: Date?): CharSequence {
    return startDate?.let { d ->
        val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)
        timeFormat.format(d).let { startTime ->
            if (d.isToday()) {
                Pocket.getString(R.string.pickup_standard_eta_today, "start_time" to startTime)
            } else {
                Pocket.getString(R.string.scheduled_delivery_interval_start_time, "start" to startTime)
            }
        }
    } ?: getCheckedIntervalEstimationLabel(null, null)
}

/**
 * The courier label shows the time only for today and a fixed tomorrow text without a time. Later
 * days get a single date or a date range, and a null start gets the default text.
 */
private fun getCourierRegularEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)

    return when (startDate) {
        null -> getCheckedIntervalEstimationLabel(startDate, endDate)
        else -> when {
            // Today is tested before tomorrow, so at most one of the two branches applies to a
            // given start.
            startDate?.isToday() == true -> {
                val startTime = timeFormat.format(startDate)
                Pocket.getString(R.string.pickup_standard_eta_today, "start_time" to startTime)
            }
            startDate?.isTomorrow() == true -> {
                Pocket.getString(R.string.delivery_interval_estimate_tomorrow)
            }
            else -> getCheckedIntervalEstimationLabel(startDate, endDate)
        }
    }
}

@Suppress("DuplicatedCode")
private fun getShowroomEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    // Now is read once, so the "now" check compares against a single moment for the whole call.
    val currentTime = Date()
    val dayDateFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)

    return when (startDate) {
        null -> getCheckedIntervalEstimationLabel(startDate, endDate)
        else -> when {
            // This is tested before today, so a start the helper reports as before now shows the
            // "now" text instead of today's time.
            isFirstBeforeSecondByMinutes(startDate, currentTime) -> {
                Pocket.getString(R.string.delivery_interval_estimate_showroom_now)
            }
            startDate?.isToday() == true -> {
                val startTime = timeFormat.format(startDate)
                Pocket.getString(R.string.pickup_standard_eta_today, "start_time" to startTime)
            }
            // Unlike the courier label, tomorrow here includes the start time through the suffix
            // template.
            startDate?.isTomorrow() == true -> {
                val startTime = timeFormat.format(startDate)
                Pocket.getString(
                    R.string.delivery_interval_estimate_tomorrow_with_suffix,
                    "start_time" to startTime
                )
            }
            else -> {
                val startDateText = Strings.capitalize(dayDateFormat.format(startDate))
                val startTime = timeFormat.format(startDate)

                Pocket.getString(
                    R.string.delivery_interval_estimate_showroom,
                    "start_date" to startDateText, "start_time" to startTime
                )
            }
        }
    }
}

/**
 * A null interval count is shown as "0".
 */
private fun getScheduledEstimationLabel(intervalsSize: Int?): CharSequence {
    return Pocket.getString(
        R.string.delivery_estimate_schedule_delivery_label,
        "interval_count" to (intervalsSize ?: 0).toString()
    )
}

/**
 * Follows the showroom branches without the "now" check and uses the easybox template; endDate
 * only matters when the start is null.
 */
@Suppress("DuplicatedCode")
private fun getEasyboxEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    val dayDateFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)

    return when (startDate) {
        null -> getCheckedIntervalEstimationLabel(startDate, endDate)
        else -> when {
            startDate?.isToday() == true -> {
                val startTime = timeFormat.format(startDate)
                Pocket.getString(R.string.pickup_standard_eta_today, "start_time" to startTime)
            }
            startDate?.isTomorrow() == true -> {
                val startTime = timeFormat.format(startDate)
                Pocket.getString(
                    R.string.delivery_interval_estimate_tomorrow_with_suffix,
                    "start_time" to startTime
                )
            }
            else -> {
                val startDateText = Strings.capitalize(dayDateFormat.format(startDate))
                val startTime = timeFormat.format(startDate)

                Pocket.getString(
                    R.string.delivery_interval_estimate_easybox,
                    "start_date" to startDateText, "start_time" to startTime
                )
            }
        }
    }
}

/**
 * There is no today branch, so a start today goes to the checked label and shows its date, or a
 * range if the end falls on another day.
 */
private fun getPostEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    return when (startDate) {
        null -> getCheckedIntervalEstimationLabel(startDate, endDate)
        else -> when {
            startDate?.isTomorrow() == true -> Pocket.getString(R.string.delivery_interval_estimate_tomorrow)
            else -> getCheckedIntervalEstimationLabel(startDate, endDate)
        }
    }
}

/**
 * Needs both dates. If either is null, it delegates to the checked label, which gives the default
 * text when the start is null and the start date alone when only the end is null.
 */
private fun getCheckoutScheduledEstimationLabel(startDate: Date?, endDate: Date?): CharSequence {
    val dayDateFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)

    return when {
        startDate == null || endDate == null -> getCheckedIntervalEstimationLabel(startDate, endDate)
        startDate?.isToday() == true -> {
            val startTime = timeFormat.format(startDate)
            val stopTime = timeFormat.format(endDate)

            // The time range is appended to the resource text, e.g. a 10:00 to 12:00 slot today
            // gives "<today text> 10:00 - 12:00".
            Pocket.getString(R.string.checkout_delivery_today) + " $startTime - $stopTime"
        }
        startDate?.isTomorrow() == true -> {
            val startTime = timeFormat.format(startDate)
            val stopTime = timeFormat.format(endDate)

            Pocket.getString(R.string.delivery_interval_estimate_tomorrow) + ", $startTime - $stopTime"
        }
        else -> {
            val startDateText = Strings.capitalize(dayDateFormat.format(startDate))
            val startTime = timeFormat.format(startDate)
            val stopTime = timeFormat.format(endDate)

            "$startDateText, $startTime - $stopTime"
        }
    }
}

/**
 * Fills the showroom template with a day word and the HH:mm start time; a null start gives the
 * default estimate.
 */
@Suppress("DuplicatedCode")
private fun getBusyPickupEstimationLabel(startDate: Date?): CharSequence {
    val dayDateFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)

    return when (startDate) {
        null -> Pocket.getString(R.string.default_delivery_estimate)
        else -> {
            val startDateText = when {
                // The today and tomorrow texts are lowercased with the device default locale so
                // they can be embedded in the template sentence, while other days keep the
                // capitalized full date.
                startDate?.isToday() == true -> Pocket.getString(R.string.sameday_delivery_option)
                    .lowercase(Locale.getDefault())
                startDate?.isTomorrow() == true -> Pocket.getString(R.string.delivery_interval_estimate_tomorrow)
                    .lowercase(Locale.getDefault())
                else -> Strings.capitalize(dayDateFormat.format(startDate))
            }
            val startTime = timeFormat.format(startDate)

            Pocket.getString(
                R.string.delivery_interval_estimate_showroom,
                "start_date" to startDateText, "start_time" to startTime
            )
        }
    }
}

/**
 * A null type falls back to the courier label. Scheduled uses only intervalsSize, and Delivery6h
 * and BusyPickup ignore endDate.
 */
fun getDeliveryEstimationLabelForType(
    startDate: Date?,
    endDate: Date?,
    deliveryType: DeliveryEstimateTextType? = null,
    intervalsSize: Int? = null
): CharSequence {
    return deliveryType?.let { type ->
        when (type) {
            DeliveryEstimateTextType.Delivery -> getCourierRegularEstimationLabel(startDate, endDate)
            DeliveryEstimateTextType.Delivery6h -> get6hEstimationHourlyLabel(startDate)
            DeliveryEstimateTextType.Scheduled -> getScheduledEstimationLabel(intervalsSize)
            DeliveryEstimateTextType.Easybox -> getEasyboxEstimationLabel(startDate, endDate)
            DeliveryEstimateTextType.Showroom -> getShowroomEstimationLabel(startDate, endDate)
            DeliveryEstimateTextType.Post -> getPostEstimationLabel(startDate, endDate)
            DeliveryEstimateTextType.CheckoutScheduled -> getCheckoutScheduledEstimationLabel(startDate, endDate)
            DeliveryEstimateTextType.BusyPickup -> getBusyPickupEstimationLabel(startDate)
        }
    } ?: getCourierRegularEstimationLabel(startDate, endDate)
}

/**
 * Works on a nullable receiver: a null pickup point, or a group not listed here, maps to Delivery.
 */
fun PickupPoint?.deliveryTextType(): DeliveryEstimateTextType {
    return when (this?.group) {
        "sameday-office-courier" -> DeliveryEstimateTextType.Easybox
        "priori-post-office" -> DeliveryEstimateTextType.Post
        "personal" -> DeliveryEstimateTextType.Showroom
        else -> DeliveryEstimateTextType.Delivery
    }
}

/**
 * Returns null when texts is null or its title or description is null or empty. Otherwise it
 * builds "title: description", with only the description colored misc_green through getColored.
 */
fun getDeliveryEstimationLabelFromTexts(texts: DeliveryEstimationInterval.Texts?): CharSequence? {
    return when {
        texts == null || texts.description.isNullOrEmpty() || texts.title.isNullOrEmpty() -> null
        else -> SpannableStringBuilder()
            .append(texts.title)
            .append(": ")
            .append(texts.description!!.getColored(Pocket.getColor(R.color.misc_green)))
    }
}
