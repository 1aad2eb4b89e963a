/*
 * One selectable installment count, whose isSelected flag can be changed in place.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

data class InstallmentRate(
    val rateCount: Int,
    var isSelected: Boolean = false
)
