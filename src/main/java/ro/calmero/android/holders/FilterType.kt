/*
 * Gson-mapped filter category whose id defaults to -1 and whose name defaults to empty when JSON
 * omits them; Java-serializable with a fixed serialVersionUID.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterType(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    var name: String = ""
) : Serializable {

    /**
     * Calls the data-class copy() with no arguments, so the result has this instance's id and
     * name.
     */
    fun copyForJava(): FilterType = copy()

    companion object {
        const val FILTER_TYPE_DELIVERY_ESTIMATE = "delivery_estimate"

        const val serialVersionUID = -9000503386198342989L
    }
}
