/*
 * Describes a review tag with a nullable id, text and highlights; with no declared
 * serialVersionUID, Java serialization derives one from the class shape.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ReviewTag(
        @SerializedName(value = "id") val id: Int? = null,
        @SerializedName(value = "tag") val tag: String? = null,
        @SerializedName(value = "highlights") val highlights: List<String>? = null

) : Serializable
