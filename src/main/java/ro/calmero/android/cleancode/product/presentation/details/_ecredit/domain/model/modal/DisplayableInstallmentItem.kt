/*
 * Marker interface with no members for items shown inside an installment group.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

interface DisplayableInstallmentItem
