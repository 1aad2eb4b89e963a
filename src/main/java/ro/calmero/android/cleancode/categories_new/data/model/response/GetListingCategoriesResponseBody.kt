/*
 * Holds the listing's CategoryItem entries read from the "items" key; the list is null when the
 * key is absent, not empty.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.categories_new.data.model.CategoryItem

@Keep
public data class GetListingCategoriesResponseBody(
    @SerializedName("items")
    val items: List<CategoryItem>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -4357284136057859175L
    }
}
