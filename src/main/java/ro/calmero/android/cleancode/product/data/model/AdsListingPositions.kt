/*
 * Groups ad positions by layout: grid, list and big. Each one is nullable and stays null when its
 * JSON key is absent.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdsListingPositions(

    @SerializedName("grid")
    val gridPositions: AdsPositions? = null,

    @SerializedName("list")
    val listPositions: AdsPositions? = null,

    @SerializedName("big")
    val bigPositions: AdsPositions? = null
) : Serializable
