/*
 * Holds one nullable title and description pair, read from an entry of a voucher's extra_info
 * array.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherDetailsExtraInfo(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null
) : Serializable
