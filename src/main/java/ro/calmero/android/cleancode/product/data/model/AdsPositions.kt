package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Wraps the JSON positions integer array. The AdsListingInfo getters read a null here as an empty
 * list.
 */
data class AdsPositions(

        @SerializedName("positions")
        val positions: List<Int>? = null

) : Serializable
