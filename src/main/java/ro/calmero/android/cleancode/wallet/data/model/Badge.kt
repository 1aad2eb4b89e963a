/*
 * Holds a badge's icon URL and description, read from the JSON keys icon_url and description.
 */
package ro.calmero.android.cleancode.wallet.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Badge(
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
