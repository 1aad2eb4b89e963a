/*
 * Converts one PaymentInstallmentPlanItem into a serializable value. It holds the parsed date, the
 * display amount from getValueWithTransition, and the item's title, description and subtitle as
 * given.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable
import java.util.Date

import ro.calmero.android.cleancode._common.extensions.getValueWithTransition
import ro.calmero.android.holders.PaymentInstallmentPlanItem
import ro.calmero.android.utils.DateUtils

data class CheckoutSliceInstallmentPlanValues(
        val date: Date?,
        val amount: CharSequence?,
        val title: String? = null,
        val description: String? = null,
        val subtitle: String? = null
) : Serializable {
    companion object {
        fun create(item: PaymentInstallmentPlanItem): CheckoutSliceInstallmentPlanValues {

            return CheckoutSliceInstallmentPlanValues(
                    try {
                        // A null date is passed as an empty string, and any exception from parsing
                        // leaves the date null instead of aborting the whole conversion.
                        DateUtils.API_DEFAULT_DATE_FORMAT.parse(item.date.orEmpty())
                    } catch (_: Exception) {
                        null
                    },
                    item.getValueWithTransition(),
                    item.title,
                    item.description,
                    item.subtitle,
            )
        }
    }
}
