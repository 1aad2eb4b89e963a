/*
 * Android link and button label for a recommendation widget's image card, read by Gson.
 */
package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WidgetImageCard(
    @SerializedName("url_android") val urlAndroid: String? = null,
    @SerializedName("button_text") val buttonText: String? = null
) : Serializable
