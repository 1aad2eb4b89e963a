package ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fit Finder Model classes
 */
data class FitFinderEntity(

        @SerializedName("data")
        val data: FitFinderData? = null,
        @SerializedName("errors")
        val errors: List<FitFinderError>? = null

) : Serializable
