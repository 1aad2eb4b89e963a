/*
 * Describes one product offered under a characteristic, filled by Gson from the SerializedName
 * keys and Java-serializable. Characteristic.products orders these by isAvailable, while
 * isSelected and the Genius fields stay writable after decoding.
 */
package ro.calmero.android.holders.product.characteristic

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.GeniusExclusive
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.RecycleWarranty
import ro.calmero.android.holders.Resource
import ro.calmero.android.holders.Url

/**
 * The three ids default to -1, unlike Characteristic.id, which defaults to 0. Because isSelected,
 * isGeniusExclusive and geniusExclusive are constructor vars, changing them changes equals and
 * hashCode. An instance that is changed while held in a hash set or used as a map key can no
 * longer be found.
 */
data class CharacteristicProduct(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("offer_id")
    val offerId: Int = -1,

    @SerializedName("product_id")
    val productId: Int = -1,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("part_number_key")
    val partNumberKey: String? = null,

    @SerializedName("url")
    val url: Url? = null,

    @SerializedName("image")
    val image: ImageGallery? = null,

    @SerializedName("price")
    val price: Price? = null,

    @SerializedName("is_available")
    val isAvailable: Boolean = false,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("is_selected")
    var isSelected: Boolean = false,

    @SerializedName("resource")
    val resource: Resource? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("may_be_ordered")
    val isMayBeOrdered: Boolean = false,

    @SerializedName("recycle_warranties")
    val recycleWarranty: RecycleWarranty? = null,

    @SerializedName("is_genius_exclusive")
    var isGeniusExclusive: Boolean = false,

    @SerializedName("genius_exclusive")
    var geniusExclusive: GeniusExclusive? = null
) : Serializable {

    companion object {

        private const val serialVersionUID = -422464568261854134L
    }
}
