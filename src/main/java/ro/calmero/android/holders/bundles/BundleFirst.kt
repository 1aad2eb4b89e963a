/*
 * Gson-mapped, Serializable bundle offer holding package config, promotion id, flags, total and
 * unit prices, the product list and display options such as show_first, multiplier and title
 * prefix.
 */
package ro.calmero.android.holders.bundles

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.OfferFlags
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.RecycleWarranty

data class BundleFirst(
    @SerializedName("package_config") val packageConfig: String? = null,
    @SerializedName("promotion_id") val packageId: String? = null,
    @SerializedName("flags") val flags: OfferFlags? = null,
    @SerializedName("price") var price: Price? = null,
    @SerializedName("price_per_unit") val unitPrice: Price? = null,
    @SerializedName("items") val items: List<Product>? = null,
    @SerializedName("show_first") val showFirst: Boolean = false,
    @SerializedName("multiplier") val multiplier: Int = 0,
    @SerializedName("title_prefix") val prefix: String? = null,
    @SerializedName("recycle_warranties") val recycleWarranty: RecycleWarranty? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 6583754460191642720L
    }
}
