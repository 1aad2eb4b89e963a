/*
 * Models one product characteristic, filled by Gson from the SerializedName keys and passable
 * through Java serialization. Reading products reorders the decoded list in place so that
 * available products come first, then returns that same list rather than a sorted copy.
 */
package ro.calmero.android.holders.product.characteristic

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Characteristic(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: CharacteristicValue? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("display_type")
    val displayType: String? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean = false,
    @SerializedName("info")
    val info: Info? = null,
    @SerializedName("products")
    val _products: MutableList<CharacteristicProduct>? = null
) : Serializable {

    // Available products are moved ahead of unavailable ones
    val products: List<CharacteristicProduct>?
        get() {
            if (needsSorting) {
                // This sorts the backing list itself, so _products and every later read see the
                // new order. A null list is skipped and returned as null.
                _products?.sortWith { a, b ->
                    when {
                        a.isAvailable && !b.isAvailable -> -1
                        // Equal availability gives 0, and the sort is stable. For example,
                        // [unavailable A, available B, available C] becomes [B, C, A].
                        !a.isAvailable && b.isAvailable -> 1
                        else -> 0
                    }
                }
            }
            return _products
        }

    private var needsSorting = true

    companion object {
        const val DISPLAY_TYPE_HEADER = "header"
        const val DISPLAY_TYPE_LAST_ITEM_IN_GROUP = "last_item_in_group"
        const val DISPLAY_TYPE_TEXT = "text"
        const val DISPLAY_TYPE_IMAGE = "image"

        private const val serialVersionUID = 805415601098959257L
    }
}
