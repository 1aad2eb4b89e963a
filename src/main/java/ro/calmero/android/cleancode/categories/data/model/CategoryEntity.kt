/*
 * Holds one category node as Gson reads it from JSON, with nested children and an optional parent
 * so a category tree fits in one object; every field has a default.
 */
package ro.calmero.android.cleancode.categories.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Url
import java.io.Serializable

class CategoryEntity(
    @SerializedName("id") val id: Int = -10,
    @SerializedName("menu_tree_value") val menuTreeValue: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: ImageGallery? = null,
    @SerializedName("icon") val icon: ImageGallery? = null,
    @SerializedName("url") val url: Url? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("children") val children: List<CategoryEntity>? = null,
    @SerializedName("parent") val parent: CategoryEntity? = null

) : Serializable {
    companion object {
        /**
         * Fixed version id for Java serialization; changing it stops previously serialized
         * instances from being read back.
         */
        private const val serialVersionUID = 6154482362478415619L
    }
}
