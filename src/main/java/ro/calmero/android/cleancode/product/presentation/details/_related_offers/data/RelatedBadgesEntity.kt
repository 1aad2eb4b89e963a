/*
 * Holds a titled group of badges parsed by Gson; the title and the list may each be null, as well
 * as the list being empty.
 */
package ro.calmero.android.cleancode.product.presentation.details._related_offers.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelatedBadgesEntity(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "badges")
    val badges: List<RelatedBadgeEntity>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -1230965399341160237L
    }
}
