/*
 * Holds the three tag-related message strings for reviews, each mapped from a snake_case JSON key
 * and null when the response omits it.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsTagMessagesRemoteEntity(
    @SerializedName("tag_info_text") val tagInfoText: String? = null,
    @SerializedName("tag_info_modal_text") val tagInfoModalText: String? = null,
    @SerializedName("tag_filter_text") val tagFilterText: String? = null
) : Serializable
