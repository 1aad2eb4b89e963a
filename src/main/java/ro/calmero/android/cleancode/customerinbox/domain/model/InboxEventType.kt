/*
 * Links each inbox event type string to the background color, stroke color and stroke width its
 * card is drawn with.
 */
package ro.calmero.android.cleancode.customerinbox.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import ro.calmero.android.R

enum class InboxEventType(
    val type: String,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val strokeColorRes: Int?,
    @Dimension val strokeWidth: Int = 0
) {
    QR_CODE( type = "qrcode", backgroundColorRes = R.color.overlayGreen10, strokeColorRes = R.color.card_background, strokeWidth = 2),
    /**
     * DEFAULT has no stroke color and a zero stroke width.
     */
    DEFAULT("default", backgroundColorRes = R.color.card_background, strokeColorRes = null, strokeWidth = 0);

    companion object {
        /**
         * The match is exact and case-sensitive, so "qrcode" gives QR_CODE, while "QRCODE", null
         * or any other string gives DEFAULT.
         */
        fun fromType(type: String?): InboxEventType {
            return InboxEventType.entries.find { it.type == type } ?: DEFAULT
        }
    }
}
