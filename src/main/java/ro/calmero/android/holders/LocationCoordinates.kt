/*
 * Holds a latitude and longitude read from the JSON keys lat and long; both default to 0.0 when
 * the object is built without arguments.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationCoordinates(
        @SerializedName("lat")
        val latitude: Double = 0.0,
        @SerializedName("long")
        val longitude: Double = 0.0
) : Serializable {
    companion object {
        private const val serialVersionUID = 6447008885112157364L
    }
}
