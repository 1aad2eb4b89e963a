/*
 * Builds the restriction shown for checkout billing. The BillingInformation factory returns a red
 * error with a back-to-cart button only when neither person nor company billing is available, and
 * null otherwise; the BillingType factory always returns the default yellow warning carrying the
 * type's notification.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.data.model.BillingInformation
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType

/**
 * Information about billing restrictions, used to display warning and error messages.
 */
data class CheckoutBillingRestriction(
    val message: String? = null,
    val buttonTitle: Int? = null,
    val icon: Int = R.drawable.ic_error_triangle,
    val color: Int = R.color.misc_yellow,
) {
    companion object {
        /**
         * An absent disabled notification becomes an empty message.
         */
        fun create(information: BillingInformation): CheckoutBillingRestriction? =
            if (!information.isPersonAvailable() && !information.isCompanyAvailable()) CheckoutBillingRestriction(
                message = information.disabledNotification.orEmpty(),
                buttonTitle = R.string.back_to_cart,
                icon = R.drawable.ic_error_circle,
                color = R.color.misc_red,
            ) else null

        fun create(billingType: BillingType) = CheckoutBillingRestriction(message = billingType.notification)
    }
}
