/*
 * Builds a serializable installment-plan layout from a CheckoutPaymentLayout. Its summary and
 * items are converted into CheckoutSliceInstallmentPlanValues, while more, legal URL, label text
 * and promo are copied unchanged.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import java.io.Serializable

import ro.calmero.android.holders.CheckoutPaymentLayout
import ro.calmero.android.holders.PaymentInstallmentPlanItem

data class CheckoutSlice12Layout(
        val more: CheckoutPaymentLayout.More? = null,
        val summary: CheckoutSliceInstallmentPlanValues?,
        val items: List<CheckoutSliceInstallmentPlanValues>,
        val legalUrl: String?,
        val labelText: String?,
        val promo: CheckoutPaymentLayout.Promo? = null,
) : Serializable {
    companion object {
        /**
         * Returns null when layout is null. Otherwise items come from the layout, or from the
         * fallback list only when the layout has none, and the list is empty when both are null.
         */
        fun create(
                layout: CheckoutPaymentLayout?,
                installmentLayout: List<PaymentInstallmentPlanItem>? = null
        ): CheckoutSlice12Layout? = layout?.let {
            val more = it.more
            // The summary stays null when the layout has none, rather than becoming an empty
            // value.
            val summary = it.summary?.let { s -> CheckoutSliceInstallmentPlanValues.create(s) }
            // The layout's own items take precedence over the supplied installment layout
            val items = (it.items ?: installmentLayout)
                    .orEmpty()
                    .map { item -> CheckoutSliceInstallmentPlanValues.create(item) }
            CheckoutSlice12Layout(
                    more,
                    summary,
                    items,
                    it.legal,
                    it.labelText,
                    it.promo
            )
        }
    }
}
