/*
 * Models a product listing badge as a serializable value and builds it from a UnifiedBadge.
 * fromUnifiedBadge copies the label and parsed background color, builds a one-level child from the
 * source's child, and parses a campaign date only on request. The voucher arguments are stored
 * unchanged. Fields it does not set keep their defaults, so formFactor stays Middle.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable
import java.util.Date

import ro.calmero.android.cleancode._common.extensions.getEndDrawable
import ro.calmero.android.cleancode._common.extensions.getParseDate
import ro.calmero.android.cleancode._common.extensions.getParsedBackgroundColor
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonData
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.holders.UnifiedBadge

data class ProductBadge(
    val formFactor: BadgeFormFactor = BadgeFormFactor.Middle,
    val label: CharSequence? = null,
    val color: Int? = null,
    val child: ProductBadge? = null,
    val campaignTimerDate: Date? = null,
    val deeplink: String? = null,
    val voucherCampaignId: String? = null,
    val voucherCode: String? = null,
    val offerId: String? = null,
    val voucherExpiration: String? = null,
    val voucherButtonData: List<VoucherButtonData>? = null,
    val voucherButtonState: VoucherButtonState? = null,
    val endDrawableRes: Int? = null
) : Serializable {

    companion object {
        /**
         * Badge with every default: no label, no color, no child, no voucher data and the Middle
         * form factor.
         */
        val INVALID = ProductBadge()

        fun fromUnifiedBadge(
            unifiedBadge: UnifiedBadge,
            useCampaignTimer: Boolean = false,
            deeplink: String? = null,
            voucherCampaignId: String? = null,
            voucherCode: String? = null,
            offerId: String? = null,
            voucherExpiration: String? = null,
            voucherButtonData: List<VoucherButtonData>? = null,
            voucherButtonState: VoucherButtonState? = null
        ): ProductBadge {

            val label = unifiedBadge.label
            val color = unifiedBadge.getParsedBackgroundColor()
            // The child gets only a label and a color; its own child, timer date, end drawable and
            // voucher data are dropped. this.label is needed because the local label above would
            // otherwise shadow the receiver's label and copy the parent's text into the child.
            val child = unifiedBadge.child?.run {
                ProductBadge(
                    label = this.label,
                    color = getParsedBackgroundColor()
                )
            }
            // The date stays null unless useCampaignTimer is true and the source has a campaign;
            // with the flag off, an existing campaign is ignored.
            var date: Date? = null
            if (useCampaignTimer) {
                unifiedBadge.campaign?.let {
                    date = it.getParseDate()
                }
            }

            // Read from the parent badge only; the child built above never gets an end drawable.
            val endDrawable = unifiedBadge.getEndDrawable()

            // formFactor is not passed, so every badge built here uses Middle regardless of the
            // source.
            return ProductBadge(
                label = label,
                color = color,
                child = child,
                campaignTimerDate = date,
                deeplink = deeplink,
                voucherCampaignId = voucherCampaignId,
                voucherCode = voucherCode,
                offerId = offerId,
                voucherExpiration = voucherExpiration,
                voucherButtonData = voucherButtonData,
                voucherButtonState = voucherButtonState,
                endDrawableRes = endDrawable
            )
        }
    }
}
