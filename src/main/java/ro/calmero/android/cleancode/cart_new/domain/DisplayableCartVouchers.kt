/*
 * Holds the cart's applied vouchers and, when built through create, the user's vouchers that
 * remain applicable.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity

data class DisplayableCartVouchers(
    val cartVouchers: List<VoucherRemoteEntity>,
    val extendedVouchers: List<VoucherRemoteEntity>? = null
) : CartDisplayableItem {
    companion object {

        fun create(cartVouchers: List<VoucherRemoteEntity>?, userVouchers: List<VoucherRemoteEntity>? = null) =
            DisplayableCartVouchers(
                cartVouchers = cartVouchers ?: emptyList(),
                extendedVouchers = userVouchers?.filter {
                    // Keeps a user voucher only if it is usable, not expired and matches no cart
                    // voucher id. When cartVouchers is null, any() yields null rather than true,
                    // so the voucher is kept.
                    it.usable && !it.expired && cartVouchers?.any { item -> item.id == it.id } != true
                })
    }
}
