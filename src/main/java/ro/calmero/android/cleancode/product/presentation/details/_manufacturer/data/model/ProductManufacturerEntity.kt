/*
 * Describes one related product model as Gson reads it: name, part number key, link, image,
 * feedback and availability, all optional and null when missing from the JSON. Java serialization
 * of it also writes the nested Url, ImageGallery, ProductFeedback and Availability objects.
 */
package ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Url

data class ProductManufacturerEntity(@SerializedName("name") val name: String? = null,
                                @SerializedName("part_number_key") val pnk: String? = null,
                                @SerializedName("url") val url: Url? = null,
                                @SerializedName("image") val image: ImageGallery? = null,
                                @SerializedName("feedback") val feedback: ProductFeedback? = null,
                                @SerializedName("availability") val availability: Availability? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -5346226619838031467
    }
}
