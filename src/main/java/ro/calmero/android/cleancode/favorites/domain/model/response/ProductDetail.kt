/*
 * Gson model of one favorite entry: the product, its list and entry ids, and the date it was
 * added, kept as raw text.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Product

data class ProductDetail(
    @SerializedName("product_details")
    val productDetail:Product? = null,
    @SerializedName("list_id")
    val listId:String? = null,
    @SerializedName("id")
    val id:String? = null,
    @SerializedName("date_added")
    val dateAdded:String? = null
):Serializable{
    companion object {
        /**
         * Pattern for the dateAdded text: seconds precision, with no zone or fraction part.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
