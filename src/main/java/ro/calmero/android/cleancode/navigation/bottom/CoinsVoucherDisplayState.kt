package ro.calmero.android.cleancode.navigation.bottom

// Represents what action should be taken regarding the "Get Coins" voucher display.
internal sealed class CoinsVoucherDisplayState(open val referer: String) {
    /**
     * Every variant, Hidden included, keeps the referer, so it is never lost when the state
     * changes.
     */
    data class ShowAsPopup(override val referer: String) : CoinsVoucherDisplayState(referer)
    data class ShowAsPill(override val referer: String) : CoinsVoucherDisplayState(referer)
    data class Hidden(override val referer: String) : CoinsVoucherDisplayState(referer)
}
