/*
 * Maps a PageName to the voucher referer URL and to the voucher source areas used by voucher
 * tracking; each mapping returns null for pages it does not cover.
 */
package ro.calmero.android.utils.objects.tracking.constants

import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

/*paramREFERER for Vouchers
* PageName is our internal type
* String is the referer value sent for it
* */
fun PageName.getVouchersReferer(): String? {
    // Only home, cart, account and checkout resolve; listing, for example, gives null.
    return when (this) {
        PageName.home -> RefererTrackerLinks.HOME.value
        PageName.cart -> RefererTrackerLinks.CART.value
        PageName.account -> RefererTrackerLinks.MY_ACCOUNT.value
        PageName.checkout -> RefererTrackerLinks.CHECKOUT.value
        else -> null
    }

}

fun PageName.getAddOrApplyVoucherSourceArea(): VoucherSourceArea? {
    return when (this) {
        PageName.cart -> VoucherSourceArea.ManualApplyVouchers
        PageName.account -> VoucherSourceArea.AccountManuallySaved
        PageName.checkout -> VoucherSourceArea.Checkout
        else -> null
    }
}

/**
 * Covers fewer pages than the function above: checkout, which maps to Checkout there, gives null
 * here.
 */
fun PageName.getVoucherDetailsSourceArea() : VoucherSourceArea? =
    when (this) {
        PageName.account -> VoucherSourceArea.AccountSavedVouchers
        PageName.cart -> VoucherSourceArea.SavedVouchers
        else -> null
    }
