/*
 * Pairs a date string with a visible flag, and the flag falls back to false when that key is
 * absent.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherDate(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("visible")
    val visible: Boolean = false
) : Serializable
