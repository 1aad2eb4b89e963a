/*
 * Flags, for a voucher campaign id, whether to show a voucher progress bar and campaign
 * navigation. Both flags default to false when absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

class VoucherCampaignFlags(
        @SerializedName("vcr_campaign_id")
        val voucherCampaignId: String? = null,
        @SerializedName("display_progress_bar_voucher")
        val displayProgressBarVoucher: Boolean = false,
        @SerializedName("display_campaign_navigation")
        val displayCampaignNavigation: Boolean = false
)
