package ro.calmero.android.cleancode.categories.data.model.response

import ro.calmero.android.cleancode.categories.data.model.CategoryEntity
import ro.calmero.android.responses.BaseResponseEmag
import java.io.Serializable

/**
 * Doesn't have serialized name, because the field name already matches the "data" key of the response.
 */
data class GetCategoriesResponse(
    val data: CategoryEntity? = null
) : BaseResponseEmag(),
    Serializable {
    companion object {
        /**
         * Public, unlike the other response classes; changing it makes older serialized responses
         * unreadable.
         */
        const val serialVersionUID = -5921623035504402931L
    }
}
