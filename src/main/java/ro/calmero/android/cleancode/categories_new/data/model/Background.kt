/*
 * Gson-deserialized background description with optional type, colors and points; every field
 * defaults to null when absent from JSON.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Background(
    @SerializedName("type") val type: String? = null,
    @SerializedName("colors") val colors: List<String>? = null,
    @SerializedName("points") val points: List<String>? = null
) : Serializable{
    companion object{
        private const val serialVersionUID = -2943242996988239968L
    }
}
