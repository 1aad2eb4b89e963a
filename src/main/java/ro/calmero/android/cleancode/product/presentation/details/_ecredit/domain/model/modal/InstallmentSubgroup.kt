/*
 * Groups installment items into one displayable subgroup, optionally headed by a promo
 * notification and flagged as revolving.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

import java.util.ArrayList

import ro.calmero.android.holders.BudgetNotification

/**
 * installmentList is a var holding a mutable list, so callers can swap it or add and remove items
 * after creation.
 */
class InstallmentSubgroup(
    val isRevolving: Boolean,
    val promo: BudgetNotification? = null,
    var installmentList: MutableList<InstallmentSelectedItem> = ArrayList(),
) : DisplayableInstallmentItem {
    companion object {
        /**
         * toMutableList makes a new list, so later edits to the subgroup's list leave the caller's
         * list untouched.
         */
        fun create(
            promo: BudgetNotification? = null,
            installmentList: List<InstallmentSelectedItem>,
            isRevolving: Boolean = false,
        ) = InstallmentSubgroup(
            promo = promo,
            installmentList = installmentList.toMutableList(),
            isRevolving = isRevolving,
        )
    }
}
