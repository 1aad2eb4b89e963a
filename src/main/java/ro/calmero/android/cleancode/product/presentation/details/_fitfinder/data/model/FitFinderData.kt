package ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fit Finder Model classes
 */
data class FitFinderData(

        @SerializedName("id")
        val id: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("gender")
        val gender: String? = null,
        @SerializedName("shop")
        val shop: String? = null,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String? = null

) : Serializable
