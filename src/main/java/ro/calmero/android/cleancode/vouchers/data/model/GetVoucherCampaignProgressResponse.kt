/*
 * Gson model that places the voucher campaign progress payload under the "data" key, left null
 * when absent.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GetVoucherCampaignProgressResponse(
    @SerializedName("data") val data: VoucherCampaignProgressData? = null
) : BaseResponseEmag()
