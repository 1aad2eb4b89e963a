/*
 * Gson model of a voucher looked up by hash, with its scratch-coupon flag and series code.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName

data class VouchersByHashEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("cuponRazuibil") val scratchCoupon: Boolean = false,
    @SerializedName("cuponSerie") val seriesCoupon: String? = null
)
