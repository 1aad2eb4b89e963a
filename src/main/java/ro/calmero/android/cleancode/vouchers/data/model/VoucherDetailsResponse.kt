/*
 * Gson response wrapper that puts a VoucherRemoteEntity from the data SDK under "data", null when
 * the server omits it.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.responses.BaseResponseEmag

data class VoucherDetailsResponse(
    @SerializedName("data") val data: VoucherRemoteEntity? = null
) : BaseResponseEmag()
