/*
 * Cart display item carrying only a voucher count.
 */
package ro.calmero.android.cleancode.cart.presentation.model

class DisplayableVoucherAdd(val vouchersCount: Int) : DisplayableItem
