/*
 * JSON body for the listing voucher-campaign request; saved info stays off unless asked for.
 */
package ro.calmero.android.cleancode.vouchers.data.source

import com.google.gson.annotations.SerializedName

data class GetListingVoucherCampaignRequestBody(
    @SerializedName("offers") val offerIds: List<Int>,
    @SerializedName("show_saved_info") val showSavedInfo: Boolean = false
)
