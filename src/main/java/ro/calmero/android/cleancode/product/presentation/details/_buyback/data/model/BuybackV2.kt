/*
 * Describes a buyback offer whose numeric type decides how it is treated; the two predicates below
 * classify that type, and top_up nests a BuyBackTopUp.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuybackV2(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val iconUrl: String? = null,
    @SerializedName("details_url") val detailsUrl: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("action_name") val actionName: String? = null,
    @SerializedName("top_up") val topUp: BuyBackTopUp? = null
) : Serializable {

    /**
     * Type codes that the two predicates compare against.
     */
    companion object {
        private const val typeNone: Int = 0
        private const val typeFlip: Int = 3
    }

    /**
     * True only when type equals 3, so a null type gives false.
     */
    fun isFlipType(): Boolean {
        return type?.let{ it == typeFlip } ?: false
    }

    /**
     * A null type counts as buyback and gives true; types 0 and 3 give false, while any other
     * value, such as 5, gives true.
     */
    fun isBuyBackType(): Boolean {
        return type?.let{ it != typeNone && it != typeFlip } ?: true
    }
}
