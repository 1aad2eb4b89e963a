/*
 * Mirrors one voucher record from server JSON, with Gson mapping snake_case keys such as
 * valid_until onto properties. Its state comes from status text plus expired, usable and canceled
 * flags that default to false, while value defaults to 0.0. Each of its four dates is a
 * VoucherDate, and extra_info is a list of VoucherDetailsExtraInfo.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("series")
    val series: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("extra_info")
    val extraInfo: List<VoucherDetailsExtraInfo>? = null,
    @SerializedName("expired")
    val expired: Boolean = false,
    @SerializedName("usable")
    val usable: Boolean = false,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("canceled")
    val canceled: Boolean = false,
    @SerializedName("valid_from")
    val validFrom: VoucherDate? = null,
    @SerializedName("valid_until")
    val validUntil: VoucherDate? = null,
    @SerializedName("used_on")
    val usedOn: VoucherDate? = null,
    @SerializedName("canceled_on")
    val canceledOn: VoucherDate? = null
) : Serializable {
    companion object {
        /**
         * Date pattern in which 'T' is a quoted literal and Z reads a numeric zone offset such as
         * +0200.
         */
        const val serverDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
