package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Product

/**
 * A product's details as the search API sends them.
 */
class SapiProductResponse : BaseResponseEmag() {

    @SerializedName("data")
    var data: Product = Product()

    companion object {
        private const val serialVersionUID = 1L
    }
}
