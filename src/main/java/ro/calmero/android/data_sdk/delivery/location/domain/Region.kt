package ro.calmero.android.data_sdk.delivery.location.domain

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * @param [id] the region id
 * @param [name] the region name
 * @param [subName] the additional user-friendly information about the region
 * @param [pickupPointsCount] the number of pickup points inside the region
 */
@Parcelize
data class Region(
    val id: Int = 0,
    val name: String = "",
    val subName: String = "",
    val pickupPointsCount: Int = 0
) : Parcelable, Serializable
