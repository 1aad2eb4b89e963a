/*
 * Holds a latitude and longitude pair that Gson parses and Android can parcel.
 */
package ro.calmero.android.data_sdk.delivery.location.remote.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A coordinate stays null when its JSON key is missing or null.
 */
@Parcelize
data class LocationCoordinatesRemoteEntity(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable
