/*
 * Maps a PaymentInstallmentPlan into a serializable model. Null description and disclaimer are
 * replaced with empty strings, and each item is converted through
 * CheckoutSliceInstallmentPlanValues.create.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable

import ro.calmero.android.holders.PaymentInstallmentPlan

data class CheckoutSliceInstallmentPlan(
        val description: String,
        val disclaimer: String,
        val values: List<CheckoutSliceInstallmentPlanValues>
) : Serializable {
    companion object {
        /**
         * Returns null only when item is null, and a plan without items yields an empty values
         * list.
         */
        fun create(item: PaymentInstallmentPlan?): CheckoutSliceInstallmentPlan? =
                item?.let {
                    CheckoutSliceInstallmentPlan(
                            it.description.orEmpty(),
                            it.disclaimer.orEmpty(),
                            it.items.orEmpty().map { v -> CheckoutSliceInstallmentPlanValues.create(v) }
                    )
                }
    }
}
