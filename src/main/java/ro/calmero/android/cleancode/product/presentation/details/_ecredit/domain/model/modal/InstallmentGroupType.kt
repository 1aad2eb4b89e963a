/*
 * Tells wallet installment groups apart from eCredit installment groups.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

enum class InstallmentGroupType {
    WalletGroup, EcreditGroup
}
