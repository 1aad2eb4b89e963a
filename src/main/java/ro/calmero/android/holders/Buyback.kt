package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Buyback(

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("url")
    val url: String? = null,

    /**
     * The category id of the products that can be bought by Buyback
     */
    @SerializedName("category_id")
    val categoryId: Int = -1,

    /**
     * The category name of the products that can be bought by Buyback
     */
    @SerializedName("category_name")
    val categoryName: String? = null,

    @SerializedName("vendorId")
    val vendorId: Int = -1,

    @SerializedName("checkbox_text")
    val checkboxText: String? = null,

    @SerializedName("card_title")
    val title: String? = null,

    @SerializedName("checkout_text")
    val checkoutText: String? = null,

    @SerializedName("checkout_url")
    val checkoutUrl: String? = null,

    @SerializedName("ty_page_text")
    val tyPageText: String? = null,

    @SerializedName("type")
    val type: String? = null

) : Serializable {

    // A missing, empty or "0" type means no buyback is offered
    val isSupportedType: Boolean
        get() = !type.isNullOrEmpty() && type != typeNone

    companion object {
        /**
         * Fixed so instances serialized before a field change still deserialize.
         */
        private const val serialVersionUID = -2061262848325731174L
        /**
         * A missing, empty or "0" type means no buyback is offered.
         */
        private const val typeNone = "0"
    }
}
