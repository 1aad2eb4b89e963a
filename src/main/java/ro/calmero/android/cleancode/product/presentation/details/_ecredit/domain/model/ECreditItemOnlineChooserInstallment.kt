/*
 * Builds the installment-count chooser for an offer from an e-credit response. create merges every
 * product's counts into one sorted list and picks the starting selection. indexOfBestSelection
 * then maps that selection to its position in the list. Because selectionValue is mutable, the
 * position follows later changes.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse
import ro.calmero.android.holders.Offer

class ECreditItemOnlineChooserInstallment(
    val data: List<Int>,
    var selectionValue: Int?,
    val offer: Offer,
    val products: List<ECreditProduct>,
    val expanded: Boolean = false,
    val isNewWalletAppearance: Boolean = false,
) : DisplayableEcreditItem {
    /**
     * Returns 0 when nothing is selected. A selection that is absent from data gives -1 from
     * indexOf.
     */
    val indexOfBestSelection: Int get() {
        return selectionValue?.let { data.indexOf(it) } ?: 0
    }

    companion object {
        fun create(
            offer: Offer,
            selectedInstallment: Int,
            ecreditResponse: GetECreditResponse? = null,
            expanded: Boolean = false,
            isNewWalletAppearance: Boolean = false
        ): ECreditItemOnlineChooserInstallment? {
            var ecreditItem: ECreditItemOnlineChooserInstallment? = null

            // The LinkedHashSet drops duplicate counts before nulls are removed and the list is
            // sorted. For example, products with counts [6,12] and [24,12] give [6,12,24].
            ecreditResponse?.data?.let { products ->
                var installments =
                    products.flatMapTo(LinkedHashSet()) { product ->
                        product.installmentCollection?.map { it.count } ?: listOf()
                    }.filterNotNull().sorted()
                // -1 means no explicit choice, so the offer's best installment count is used
                // instead, and it may be null.
                val bestSelection: Int? = if (selectedInstallment != -1)
                    selectedInstallment
                else
                    offer.eCredit?.bestInstallment?.count

                ecreditItem = ECreditItemOnlineChooserInstallment(
                    data = installments,
                    selectionValue = bestSelection,
                    offer = offer,
                    products = products,
                    expanded = expanded,
                    isNewWalletAppearance = isNewWalletAppearance
                )
            }

            // Null when the response or its data is null.
            return ecreditItem
        }
    }
}
