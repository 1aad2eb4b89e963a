/*
 * Gson response wrapper whose "data" key holds a VouchersByHashEntity, left null when the key is
 * absent.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class VoucherByHashResponse(
    @SerializedName("data") val data: VouchersByHashEntity? = null
) : BaseResponseEmag()
