/*
 * Handles the coin voucher bottom sheet. An action click logs a tracking event with the voucher id
 * and referer, then opens the campaign's deep link from the bottom-navigation activity with the
 * same referer. Dismissing the sheet only informs the activity's view model.
 */
package ro.calmero.android.cleancode.navigation.bottom

import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherBottomSheet
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherNotificationCampaign
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.CoinsVoucherTrackingEvent

/**
 * Listener for coin voucher popup interactions
 */
class CoinVoucherPopupListener(
    private val voucher: Voucher,
    private val referer: String,
    private val navigation: ActivityBottomNavigation,
    private val campaignNotification: VoucherNotificationCampaign
) : VoucherBottomSheet.VoucherPopupListener {

    override fun onVoucherActionClick() {
        TrackingManager.trackLoggerEvent(
            CoinsVoucherTrackingEvent.PopupClickEvent(voucher.id.toString(), referer)
        )
        DeepLinkHandler.open(
            navigation,
            campaignNotification.deeplink,
            referer = referer
        )
    }

    override fun onDismiss() {
        // Dismissal goes to the view model rather than the activity, and no tracking event is sent
        // for it.
        navigation.viewModel.onCoinVoucherPopupDismissed()
    }
}
