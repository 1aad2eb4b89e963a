/*
 * Handles taps on the coin voucher pill. Each tap first logs a tracking event with the voucher id
 * as text and the referer. It then hands off to the bottom-navigation activity, which either opens
 * the voucher popup or dismisses the pill.
 */
package ro.calmero.android.cleancode.navigation.bottom

import ro.calmero.android.cleancode.vouchers.presentation.CoinVoucherPillView
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.CoinsVoucherTrackingEvent

/**
 * Listener for coin voucher pill interactions
 */
class CoinVoucherPillListener(
    private val voucher: Voucher,
    private val referer: String,
    private val navigation: ActivityBottomNavigation
) : CoinVoucherPillView.Listener {

    override fun onClick() {
        TrackingManager.trackLoggerEvent(
            CoinsVoucherTrackingEvent.PillClickEvent(voucher.id.toString(), referer)
        )
        // The event is logged before navigating, so the click is already recorded when the popup
        // is shown.
        navigation.showCoinVoucherPopup(voucher, referer)
    }

    override fun onClickDismiss() {
        TrackingManager.trackLoggerEvent(
            CoinsVoucherTrackingEvent.PillCloseEvent(voucher.id.toString(), referer)
        )
        navigation.dismissCoinVoucherPill()
    }
}
