package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which layout the product's add-to-cart button uses (e.g. "BF" for the campaign one).
 */
class CartButtonLayout : Serializable {
    @SerializedName("layout")
    var layout: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
