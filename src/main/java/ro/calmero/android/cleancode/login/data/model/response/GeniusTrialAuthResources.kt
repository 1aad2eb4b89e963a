/*
 * Trial resources: a string-to-string platforms map and the logo value read from the genius key.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusTrialAuthResources(
    @SerializedName("platforms") val platforms: Map<String, String>? = null,
    @SerializedName("genius") val geniusLogo: String? = null,
) : Serializable
