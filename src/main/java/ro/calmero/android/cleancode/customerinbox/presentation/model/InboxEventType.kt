/*
 * Defines the inbox event kinds together with the card background, stroke colour and stroke width
 * each one is drawn with, and resolves a raw type string to one of them.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.model

import androidx.annotation.ColorRes
import ro.calmero.android.R

enum class InboxEventType(
    val type: String,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val strokeColorRes: Int?,
    val strokeWidth: Int = 0
) {
    QR_CODE(
        type = "qrcode",
        backgroundColorRes = R.color.overlayGreen10,
        strokeColorRes = R.color.card_primary_background,
        strokeWidth = 2
    ),
    DEFAULT(
        type = "default",
        backgroundColorRes = R.color.card_primary_background,
        strokeColorRes = null,
    ),
    DELIVERY_NOTIFICATION(
        type = "delivery.notification",
        backgroundColorRes = R.color.card_primary_background,
        strokeColorRes = null,
    );

    companion object {
        fun fromType(type: String?): InboxEventType {
            // The match is exact and case-sensitive, so null or "QRCODE" falls back to DEFAULT.
            return entries.firstOrNull { it.type == type }
                ?: InboxEventType.DEFAULT
        }
    }
}
