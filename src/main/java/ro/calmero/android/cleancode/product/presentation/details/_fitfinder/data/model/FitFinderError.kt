package ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fit Finder Model classes
 */
data class FitFinderError(

        @SerializedName("status")
        val status: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("title")
        val title: String? = null

) : Serializable
