/*
 * Gson model for a page of category navigation entries with the server's limit and count; absent
 * JSON keys leave fields null.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.categories_new.data.model.CategoryItem

data class CategoriesData(

    @SerializedName("navs")
	val navs: List<CategoryItem>? = null,

    @SerializedName("limit")
	val limit: Int? = null,

    @SerializedName("count")
	val count: Int? = null
) : Serializable {
    companion object {
        /**
         * Fixed so Java-serialized instances stay readable after the class changes.
         */
        private const val serialVersionUID: Long = -7883917428183222185L
    }
}
