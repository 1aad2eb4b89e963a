/*
 * Gson-mapped size guide payload: an optional title and description plus a list of tables read
 * from the "guides" key.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SizeGuideEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("guides")
    val tables: List<SizeGuideTablesEntity>? = null
): Serializable
