/*
 * Carries one string that Gson maps to and from the JSON key "file".
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

data class ReviewRequestFileEntity(
    @SerializedName(value = "file")
    val fileUrl: String
)
