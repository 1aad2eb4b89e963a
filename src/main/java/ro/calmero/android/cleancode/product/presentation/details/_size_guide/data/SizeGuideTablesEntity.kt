/*
 * One Gson-mapped size guide table: an optional title, header cells from "thead" and rows of cells
 * from "tbody", each possibly null.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SizeGuideTablesEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("thead")
    val tableHead: List<String>? = null,
    @SerializedName("tbody")
    val tableBody: List<List<String> >? = null
): Serializable
