/*
 * Wraps the home categories payload, a CategoriesData, under the "data" key; @Keep preserves it
 * for reflective Gson parsing.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

@Keep
data class GetHomeCategoriesResponse(
    @SerializedName("data")
    val data: CategoriesData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -8655941408331702899L
    }
}
