/*
 * Builds the optional eCredit row of the product details screen, picking its installment source in
 * a fixed order: the offer's own best installment, then its eCredit offer, then card credit.
 * Instances come only from create, which returns null when the feature is off or no source
 * applies. The best installment is kept only when isBestInstallmentEnabled is true, but currency
 * and offers count are filled either way.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.holders.Offer

data class ProductDetailsItemECredit private constructor(
    val bestInstallment: CreditInstallment?,
    val currency: String?,
    val offersCount: Int,
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "eCredit"

    companion object {
        fun create(
            item: ProductDomainLayer,
            isECreditEnabled: Boolean,
            isBestInstallmentEnabled: Boolean
        ): DisplayableProductDetailsItem? {
            // Returns before displayOffer is read, so a disabled feature never builds a row.
            if (!isECreditEnabled) return null

            val displayOffer = item.displayOffer

            // Prioritizează produsul Monthly Installments (în cazul în care este disponibil).
            displayOffer.bestInstallment?.let {
                return ProductDetailsItemECredit(
                    it.takeIf { isBestInstallmentEnabled },
                    displayOffer.price?.currency?.name?.display,
                    displayOffer.getFullOffersCount()
                )
            }

            // Dacă produsul Monthly Installments nu este disponibil, atunci se prioritizează o ofertă eCredit.
            if (item.isEcreditAvailable) {
                // If eCredit is flagged available but the offer holds no eCredit, null is returned
                // and card credit is not tried.
                displayOffer.eCredit?.let {
                    return ProductDetailsItemECredit(
                        it.bestInstallment?.takeIf { isBestInstallmentEnabled },
                        displayOffer.price?.currency?.name?.display,
                        displayOffer.getFullOffersCount()
                    )
                }
                return null
            }

            // Dacă nici oferta eCredit nu este disponibilă, atunci se prioritizează Card Credit.
            if (item.isCardCreditAvailable) {
                // The count is fixed at 1 here instead of coming from getFullOffersCount.
                return ProductDetailsItemECredit(
                    displayOffer.cardInstallment?.bestInstallment?.takeIf { isBestInstallmentEnabled },
                    displayOffer.price?.currency?.name?.display,
                    1
                )
            }

            return null
        }

        /**
         * Counts eCredit products plus one for a card best installment; for example, 3 eCredit
         * products and a card installment give 3 + 1 = 4, and neither gives 0.
         */
        private fun Offer.getFullOffersCount(): Int {
            val ecreditOffersCount = eCredit?.productCollection?.size ?: 0
            val cardInstallmentOffer = if (cardInstallment?.bestInstallment == null) 0 else 1
            return ecreditOffersCount + cardInstallmentOffer
        }
    }
}
