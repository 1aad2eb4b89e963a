/*
 * Holds a selectable entry with id, name, count, type and icon, plus a numeric range: initial_min
 * and initial_max fill the mutable minRange and maxRange, while min and max are fixed limits.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("is_selected")
        var isSelected: Boolean = false,

        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("initial_min")
        var minRange: Double = 0.0,

        @SerializedName("initial_max")
        var maxRange: Double = 0.0,

        @SerializedName("min")
        val min: Double = 0.0,

        @SerializedName("max")
        val max: Double = 0.0,

        @SerializedName("icon")
        val icon: String? = null): Serializable {
    /**
     * Gives Java callers a copy with no arguments, because the default arguments of Kotlin's copy
     * are not available from Java.
     */
    fun copyForJava(): Item = copy()

    companion object {
        const val TYPE_CUSTOM = "custom"
        private const val serialVersionUID = 438194410549590201L
    }
}
