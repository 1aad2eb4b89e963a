package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A warranty's length as display text.
 */
data class Warranty(
    @SerializedName("text") val text: String? = null
) : Serializable
