/*
 * Models a sort choice that Gson fills from JSON and that can travel between components as a Java
 * Serializable. The companion's from() builds a bare option from a sort query string, setting only
 * id and direction.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SortOption(

    @SerializedName("id") val id: String? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName(value = "is_selected", alternate = ["isSelected"])
    val isSelected: Boolean = false,

    @SerializedName("isDefault") val isDefault: Boolean = false,

    @SerializedName("icons") val icons: Icon? = null,

    /** ascending or descending */
    @SerializedName("direction") val direction: String? = null,

    @SerializedName("placeholder") val placeholder: String? = null

) : Serializable {

    data class Icon(

        @SerializedName("dark") val dark: ImageGallery? = null

    ) : Serializable {

        companion object {

            private const val serialVersionUID = -6702183685847216844L

        }

    }

    companion object {

        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable as long as the class
         * shape stays compatible.
         */
        private const val serialVersionUID = -4135883649370328558L

        /** A leading '-' in the sort parameter selects descending order. */
        @JvmStatic
        fun from(sortParams: String?): SortOption {
            var id: String?
            var direction: String?

            var sortParam = sortParams.takeIf {
                it.isNullOrEmpty().not()
            }

            // Null or empty input yields both id and direction as null, not an unsorted default.
            if (sortParam == null) {
                direction = null
                id = null
            } else {
                // Without a leading '-', direction is "asc": "price" gives id "price", direction
                // "asc".
                direction = "asc"
                id = sortParam

                if (id.startsWith('-')) {
                    // For example, "-price" gives id "price", direction "desc".
                    direction = "desc"
                    sortParam = sortParam.replace("-", "")
                    id = sortParam
                }
            }

            // All other fields keep their defaults: isSelected and isDefault false, name, icons
            // and placeholder null.
            return SortOption(id = id, direction = direction)
        }

    }

}
