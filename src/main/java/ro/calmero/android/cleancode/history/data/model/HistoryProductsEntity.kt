/*
 * Holds the product history payload as Gson reads it: a url and the product list under the JSON
 * key "items". Both are null when the key is absent.
 */
package ro.calmero.android.cleancode.history.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Url
import ro.calmero.android.responses.BaseResponseEmag

data class HistoryProductsEntity(
    @SerializedName("url") val url: Url?,
    @SerializedName("items") val historyProducts: List<Product>?
) : BaseResponseEmag(), Serializable {
    companion object {
        /**
         * This fixed value keeps Java serialization of the class consistent as long as it is left
         * unchanged.
         */
        private const val serialVersionUID = -4086029708352241288L
    }
}
