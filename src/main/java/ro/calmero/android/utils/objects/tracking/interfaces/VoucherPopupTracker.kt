/*
 * Declares the homepage voucher popup tracking calls and keeps their header maps. All three maps
 * share one X-PHP-Self value and differ only in X-Action-UA, covering click, view and close.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface VoucherPopupTracker {

    companion object {
        val voucherDialogActionHpParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_click_voucher_popup_homepage"),
            Pair("X-PHP-Self", "/voucher_popup_homepage")
        )
        val voucherDisplayPopupOnHpParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_view_voucher_popup_homepage"),
            Pair("X-PHP-Self", "/voucher_popup_homepage")
        )
        val voucherDialogHpDismissParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_close_voucher_popup_homepage"),
            Pair("X-PHP-Self", "/voucher_popup_homepage")
        )
    }

    /**
     * Unlike the other two calls, this one takes a VoucherPopupArea besides the referer.
     */
    fun trackVoucherDialogAction(referer: String?, voucherPopupArea: VoucherPopupArea)

    fun trackVoucherDialogHpDismiss(referer: String?)

    fun trackVoucherDisplayPopupOnHp(referer: String?)
}
