/*
 * Gson envelope for a vouchers reply: the payload sits under the JSON key data, and the type
 * extends BaseResponseEmag.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.data_sdk.order.voucher.remote.data.VouchersResponseRemoteEntity
import ro.calmero.android.responses.BaseResponseEmag

data class VouchersResponse(
    @SerializedName("data") val data: VouchersResponseRemoteEntity? = null
) : BaseResponseEmag()
