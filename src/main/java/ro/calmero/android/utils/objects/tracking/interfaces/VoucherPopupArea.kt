package ro.calmero.android.utils.objects.tracking.interfaces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Screen a voucher popup was shown on; each area carries the params of a click on its popup. It
 * travels in the popup's arguments bundle.
 */
@Parcelize
enum class VoucherPopupArea(val params: Map<String, String>) : Parcelable {
    HOME(VoucherPopupTracker.voucherDialogActionHpParams)
}
