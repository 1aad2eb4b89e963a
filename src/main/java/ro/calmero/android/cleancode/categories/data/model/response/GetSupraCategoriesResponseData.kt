/*
 * Carries the items list of the supra-categories response; SupraCategoryEntityMapper turns this
 * whole object into one Category.
 */
package ro.calmero.android.cleancode.categories.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.categories.data.model.CategoryEntity
import java.io.Serializable

/**
 * Data of [GetSupraCategoriesResponse]
 */
data class GetSupraCategoriesResponseData(
    @SerializedName("items") val items: List<CategoryEntity>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7559868283509118183L
    }
}
