/*
 * Holds a card-benefits block that Gson fills from the JSON keys items, title and subtitle.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewCardBenefits(
    @SerializedName("items")
    private val benefits: List<String>? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("subtitle")
    private val subtitle: String? = null
): Serializable {
    /**
     * Returns null, not an empty list, when the items key was absent.
     */
    fun getBenefits() = benefits
    fun getTitle() = title
    fun getSubtitle() = subtitle
}
