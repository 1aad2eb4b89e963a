/*
 * Wraps the "data" object of a categories reply in the shared base response class; @Keep stops
 * shrinking from removing it, since Gson reads its fields by reflection.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

@Keep
data class GetCategoriesNewResponse(

    @SerializedName("data")
    val data: GetCategoriesResponseBody? = null

) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID: Long = 6951196652602021093L
    }
}
