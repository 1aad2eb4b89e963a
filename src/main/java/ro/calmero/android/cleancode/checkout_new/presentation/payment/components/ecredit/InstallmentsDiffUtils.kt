/*
 * Holds one shared DiffUtil callback for installment list items. It compares checkout installments
 * by id and every other item by equality.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem

class InstallmentsDiffUtils {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayableInstallmentItem>() {

            override fun areItemsTheSame(
                oldItem: DisplayableInstallmentItem,
                newItem: DisplayableInstallmentItem
            ): Boolean {
                if (oldItem is CheckoutECreditInstallment && newItem is CheckoutECreditInstallment) {
                    // Two checkout installments count as the same row when their ids match, even
                    // if other fields changed, so the row can be updated in place.
                    return oldItem.id == newItem.id
                }
                // Mixed or other item types are the same row only when equals holds.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DisplayableInstallmentItem,
                newItem: DisplayableInstallmentItem
            ): Boolean {
                // Contents match only when equals holds, so any change that equals detects makes
                // the row rebind.
                return oldItem == newItem
            }
        }
    }
}
