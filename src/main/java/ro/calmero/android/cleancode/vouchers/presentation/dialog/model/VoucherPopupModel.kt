/*
 * Holds the optional icon, texts, button labels, expiry and saved flag that a voucher popup shows.
 */
package ro.calmero.android.cleancode.vouchers.presentation.dialog.model

import java.io.Serializable

/**
 * Every field has a default, so callers set only what applies; Serializable lets it travel whole.
 */
data class VoucherPopupModel(
        val iconRes: Int? = null,
        val iconUrl: String? = null,
        val title: String? = null,
        val description: String? = null,
        val actionBtnLabel: String? = null,
        val viewBtnLabel: String? = null,
        val savedBtnLabel: String? = null,
        val expire: String? = null,
        val isVoucherSaved: Boolean = false
) : Serializable
