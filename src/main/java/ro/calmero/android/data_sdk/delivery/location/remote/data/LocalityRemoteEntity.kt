/*
 * Holds one locality as Gson parses it from the location endpoints, and it can be parcelled
 * between Android components.
 */
package ro.calmero.android.data_sdk.delivery.location.remote.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin adds a no-argument constructor. Keys missing from the JSON
 * then stay null instead of failing. pickup_points is read as a count.
 */
@Parcelize
data class LocalityRemoteEntity(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("sub_name")
    val subName: String? = null,

    @SerializedName("pickup_points")
    val pickupPointsCount: Int? = null,

    @SerializedName("region")
    val region: RegionRemoteEntity? = null,

    @SerializedName("region_name")
    val regionName: String? = null,

    @SerializedName("zip_code")
    val zipCode: String? = null,

) : Parcelable
