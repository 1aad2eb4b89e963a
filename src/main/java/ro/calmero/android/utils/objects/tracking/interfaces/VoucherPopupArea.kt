package ro.calmero.android.utils.objects.tracking.interfaces

/**
 * Screen a voucher popup was shown on; each area carries the params of a click on its popup.
 */
enum class VoucherPopupArea(val params: Map<String, String>) {
    HOME(VoucherPopupTracker.voucherDialogActionHpParams)
}
