/*
 * What the UI shows for the coins voucher: a popup or a pill, each carrying its voucher and
 * referer, or nothing.
 */
package ro.calmero.android.cleancode.navigation.bottom

import ro.calmero.android.data_sdk.order.voucher.domain.Voucher

sealed class CoinsVoucherUIState {
    data class ShowCoinsVoucherPopup(val voucher: Voucher, val referer: String) : CoinsVoucherUIState()
    data class ShowCoinsVoucherPill(val voucher: Voucher, val referer: String) : CoinsVoucherUIState()
    data object HideCoinsVoucher : CoinsVoucherUIState()
}
