/*
 * Holds a cart's voucher state: whether it has valid vouchers, the IDs of the applied vouchers,
 * and the vouchers in the cart.
 */
package ro.calmero.android.cleancode.cart_new

import ro.calmero.android.data_sdk.order.voucher.domain.Voucher

data class UserVouchersEventData(
    val hasValidVouchers: Boolean,
    val appliedVouchersIds: List<String>,
    val cartVouchers: List<Voucher>
)
