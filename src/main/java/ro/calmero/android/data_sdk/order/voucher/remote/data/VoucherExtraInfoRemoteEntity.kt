/*
 * Gson-mapped title and description pair. Both are nullable and stay null when missing.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoucherExtraInfoRemoteEntity(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,
) : Serializable
