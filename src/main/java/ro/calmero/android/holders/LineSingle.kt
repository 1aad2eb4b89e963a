/*
 * Models one line item decoded by Gson, with each property bound to the JSON key in its
 * SerializedName annotation. Gifts and warranties nest as lists of the same type, so a line can
 * carry child lines. Prices arrive as strings and are exposed as Double through computed getters.
 * The class implements Serializable with a fixed version id.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2

data class LineSingle(
        @SerializedName("item_id")
        val itemId: String? = null,
        @SerializedName("product_id")
        val productId: String? = null,
        @SerializedName("part_number_key")
        val partNumberKey: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("price")
        val _price: String? = null,
        @SerializedName("unit_price")
        val _unitPrice: String? = null,
        @SerializedName("pricing_info")
        val priceInfo: Price? = null,
        @SerializedName("quantity")
        val quantity: Int = -1,
        @SerializedName("block_quantity")
        val blockQuantity: Boolean = false,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("services_list")
        val services: List<ServiceItemsGroup>? = null,
        @SerializedName("gifts")
        val gifts: List<LineSingle>? = null,
        @SerializedName("warranties")
        val warranties: List<LineSingle>? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("brand")
        val brand: String? = null,
        @SerializedName("scm_super_category")
        val scmSuperCategory: Category? = null,
        @SerializedName("has_accessories")
        val hasAccessories: Boolean = false,
        @SerializedName("is_buyback_checked")
        val isBuybackChecked: Boolean = false,
        @SerializedName("availability")
        val availability: String? = null,
        @SerializedName("allow_favorites")
        val allowFavorites: Boolean = true,
        @SerializedName("is_donation")
        val isDonation: Boolean = false,
        @SerializedName("recycle_warranties")
        val recycleWarranty: RecycleWarranty? = null,
        @SerializedName("buyback_v2")
        val buybackV2: BuybackV2? = null,
        @SerializedName("has_buyback_v2")
        val hasBuybackV2: Boolean = false
): Serializable {

    // Sets only the id, part number key and name, so every other field keeps its default, for
    // example quantity -1 and allowFavorites true.
    constructor(id: String, pnk: String, name: String) : this(itemId = id, partNumberKey = pnk, name = name)

    val price: Double
        get() = if (_price != null) _price.toDouble() else 0.0

    // Follows the same rule as price, applied to the unit_price string.
    val unitPrice: Double
        get() = if (_unitPrice != null) _unitPrice.toDouble() else 0.0


    companion object {
        /**
         * Fixed rather than computed from the class shape, so Java serialization does not reject
         * streams after compatible edits.
         */
        private const val serialVersionUID = 8393938379945962112L
    }
}
