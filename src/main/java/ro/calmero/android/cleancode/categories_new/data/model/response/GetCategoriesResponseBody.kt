/*
 * Gson body listing a category's siblings and widgets plus its name and url. Each field is null
 * when its JSON key is missing, so a null list differs from an empty one and callers must check
 * before use.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.categories_new.data.model.CategoryItem
import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget

data class GetCategoriesResponseBody(

    @SerializedName("siblings")
    val siblings: List<CategoryItem>? = null,

    @SerializedName("widgets")
    val widgets: List<CategoryWidget>? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 6270338929681892410L
    }
}
