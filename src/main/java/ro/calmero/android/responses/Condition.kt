/*
 * Gson maps a JSON object's platform, version and condition keys onto these fields, and the object
 * is Serializable.
 */
package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data model describing a version condition for a platform.
 */
data class Condition constructor(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("condition")
    val condition: String
) : Serializable {
    /**
     * These are known values for the platform and condition fields, kept as plain strings.
     */
    companion object {
        const val ANDROID_PLATFORM = "android"

        const val CONDITION_LESS = "<"
        const val CONDITION_LESS_OR_EQUAL = "<="
        const val CONDITION_EQUAL = "=="
    }
}
