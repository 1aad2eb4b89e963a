/*
 * Holds the date and time patterns and formatters for delivery estimation labels, plus a
 * comparator that orders delivery intervals by start date and then by stop date.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.util

import java.text.SimpleDateFormat

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.utils.ConstantsApi

object DeliveryEstimationConstants {

    const val intervalDatePattern = "EEEE, d MMMM"

    const val intervalTimePattern = "HH:mm"

    val minuteFormatter = SimpleDateFormat("mm", ConstantsApi.APP_LOCALE)

    val hourFormatter = SimpleDateFormat("HH", ConstantsApi.APP_LOCALE)

    val dateFormatter = CapitalizeDateFormat("dd MMMM", ConstantsApi.APP_LOCALE)


    /**
     * If either start date is null, the two intervals compare as equal. takeIf turns a start tie
     * (0) into null, so the elvis falls through to the stop dates, which again compare as equal if
     * either is null. Example: both intervals start at 10:00 and stop at 12:00 and 14:00; the
     * 12:00 one sorts first.
     */
    val deliveryIntervalComparator = Comparator<CheckoutDeliveryInterval> { first, second ->
        if (first.startDate == null || second.startDate == null) 0
        else {
            val byStartDate = first.startDate!!.compareTo(second.startDate!!)
                .takeIf { it != 0 }
            byStartDate ?: if (first.stopDate != null && second.stopDate != null) {
                first.stopDate!!.compareTo(second.stopDate!!)
            } else 0
        }
    }

}
