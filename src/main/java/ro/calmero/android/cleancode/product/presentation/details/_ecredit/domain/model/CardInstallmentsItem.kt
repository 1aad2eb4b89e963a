/*
 * Wraps an offer's installment options as a displayable e-credit item. create builds it with no
 * installment chosen, so callers must set the mutable selected field afterwards.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.holders.Offer

class CardInstallmentsItem(
    val installments: List<Installment>,
    val offer: Offer,
    var selected: Installment? = null,
    val expanded: Boolean = false
) : DisplayableEcreditItem {
    companion object {
        fun create(
            installments: List<Installment>,
            offer: Offer,
            expanded: Boolean,
        ): CardInstallmentsItem {
            // selected is not passed here, so it starts as null.
            return CardInstallmentsItem(
                installments = installments,
                offer = offer,
                expanded = expanded
            )
        }
    }
}
