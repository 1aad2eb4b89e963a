/*
 * Describes how a voucher action button looks and what it opens: text given directly or as a
 * string resource, an icon, stroke and label colours, an optional deeplink, and the state it
 * stands for. createFromState maps a VoucherButtonState to a preset, so callers pass a state
 * instead of assembling colours themselves.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ro.calmero.android.R

/**
 * The defaults give the plain SAVE_VOUCHER look: icon 0 (no drawable), a primary background stroke
 * and primary text colour.
 */
data class VoucherButtonData(
    val label: String? = null,
    @StringRes val labelRes: Int? = null,
    @DrawableRes val icon: Int = 0,
    @ColorRes val strokeColor: Int = R.color.primary_icon_background,
    @ColorRes val labelColor: Int = R.color.primary_text,
    val deeplink: String? = null,
    val state: VoucherButtonState = VoucherButtonState.SAVE_VOUCHER,
) {
    companion object {
        fun createFromState(
            state: VoucherButtonState,
            label: String? = null,
            deeplink: String? = null,
        ): VoucherButtonData {
            // SAVED, APPLIED_IN_CART and SAVED_MULTIPLE all get the green checkmark. Only SAVED
            // also gets a green stroke and green text; the other two get a transparent stroke and
            // secondary text. The deeplink is passed on only in the else branch, so SAVE_VOUCHER
            // and VIEW_PRODUCTS keep it and the three checkmark states drop it.
            return when (state) {
                VoucherButtonState.SAVED -> VoucherButtonData(
                    label = label,
                    labelRes = R.string.voucher_saved,
                    icon = R.drawable.ic_checkmark_green_10dp,
                    strokeColor = R.color.misc_green,
                    labelColor = R.color.misc_green,
                    state = state,
                )
                // APPLIED_IN_CART sets no labelRes, so its text comes only from label, and a null
                // label leaves both text sources empty.
                VoucherButtonState.APPLIED_IN_CART -> VoucherButtonData(
                    label = label,
                    icon = R.drawable.ic_checkmark_green_10dp,
                    strokeColor = R.color.transparent,
                    labelColor = R.color.secondary_text,
                    state = state,
                )
                VoucherButtonState.SAVED_MULTIPLE -> VoucherButtonData(
                    label = label,
                    labelRes = R.string.voucher_saved,
                    icon = R.drawable.ic_checkmark_green_10dp,
                    strokeColor = R.color.transparent,
                    labelColor = R.color.secondary_text,
                    state = state,
                )
                else -> VoucherButtonData(
                    label = label,
                    deeplink = deeplink,
                    state = state,
                )
            }
        }
    }
}
