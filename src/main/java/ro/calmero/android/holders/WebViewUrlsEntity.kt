/*
 * Groups two optional URL entries, description and size chart, read from the JSON keys description
 * and sizechart; either stays null when absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WebViewUrlsEntity(
    @SerializedName("description") val description: WebViewUrlItemEntity? = null,
    @SerializedName("sizechart") val sizeChart: WebViewUrlItemEntity? = null
) : Serializable {

    companion object {
        /**
         * Changing this fixed value makes earlier Java-serialized instances fail to deserialize.
         */
        private const val serialVersionUID = 3599084167698906464L
    }
}
