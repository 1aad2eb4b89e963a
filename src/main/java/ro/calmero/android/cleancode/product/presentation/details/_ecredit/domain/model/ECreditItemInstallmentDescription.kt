/*
 * Builds one installment description item for each e-credit product that offers the currently
 * selected installment count. Each item carries that installment's total and monthly price,
 * already formatted in the offer's currency.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import android.text.SpannableString
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.orEmpty
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.holders.Offer
import ro.calmero.android.utils.PricesUtils

class ECreditItemInstallmentDescription(
    val data: ECreditProduct,
    val currentInstallmentSelection: String,
    val installmentTotalValue: SpannableString,
    val installmentMonthlyPrice: SpannableString,
    val showExtendedData: Boolean
) : DisplayableEcreditItem {
    companion object {

        /**
         * Formats the price in the given currency through PricesUtils. A null price skips
         * formatting and falls back to orEmpty().
         */
        private fun buildPriceToString(price: Double?, currency: String?): SpannableString {
            return price?.let {
                PricesUtils.buildSpannableStringPrice(it, currency, false, null, null, true, false)
            }.orEmpty()
        }

        fun createAll(
            offer: Offer,
            eCreditProducts: List<ECreditProduct>?,
            currentInstallmentSelection: Int,
            showExtendedData: Boolean,
        ): List<ECreditItemInstallmentDescription> {
            // A null product list gives an empty result rather than an error.
            eCreditProducts ?: return emptyList()

            return eCreditProducts
                .filter {
                    // Keeps only products with an installment whose count matches the selection.
                    // The nullable result of ?.any, which is null when the collection is null,
                    // goes through normalize() to give the filter its Boolean.
                    it.installmentCollection
                        ?.any { installment -> installment.count == currentInstallmentSelection }
                        .normalize()
                }
                .map { eCreditProduct ->
                    val installmentFiltered = eCreditProduct
                        .installmentCollection
                        ?.first { it.count == currentInstallmentSelection }

                    // The filter kept only products with a matching count, so first finds one here
                    // instead of throwing. For example, selection 12 picks the 12-count
                    // installment, and its total and value become the two price strings.
                    ECreditItemInstallmentDescription(
                        data = eCreditProduct,
                        currentInstallmentSelection = currentInstallmentSelection.toString(),
                        installmentTotalValue = buildPriceToString(
                            price = installmentFiltered?.total,
                            currency = offer.price?.currency?.name?.display
                        ),
                        installmentMonthlyPrice = buildPriceToString(
                            price = installmentFiltered?.value,
                            currency = offer.price?.currency?.name?.display
                        ),
                        showExtendedData = showExtendedData
                    )
                }
        }
    }
}
