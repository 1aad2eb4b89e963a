/*
 * Gson-mapped date string with a visibility flag that is false when the JSON omits it.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoucherDateRemoteEntity(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("visible")
    val visible: Boolean = false,
) : Serializable
