/*
 * One trial list entry: icon, title and description strings, each null when its JSON key is
 * missing.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusTrialAuthDetailsItem(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
