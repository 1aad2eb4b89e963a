/*
 * Gson model of an address edit result, defaulting to id -1 and success false.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName

data class EditAddressData(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("success") val success: Boolean = false
)
