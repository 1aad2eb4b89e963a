/*
 * Holds a cart's donation block as parsed by Gson: a list of donation options plus title, icon and
 * info text, all nullable. The JSON key text is stored in info.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartDonationEntity(
    @SerializedName("items")
    val items: List<DonationEntity>? = null,

    @SerializedName("text")
    val info: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("icon")
    val icon: String? = null
) : Serializable {
    companion object {
        /**
         * Pinned so Java serialization stays compatible when fields change.
         */
        private const val serialVersionUID = 6544682396508887039L
    }
}
