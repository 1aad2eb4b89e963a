/*
 * Wraps the supra-categories payload under the JSON key data, on top of the shared response base
 * class, for Gson parsing.
 */
package ro.calmero.android.cleancode.categories.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag
import java.io.Serializable

data class GetSupraCategoriesResponse(
    @SerializedName("data") val data: GetSupraCategoriesResponseData? = null
) : BaseResponseEmag(),
    Serializable {
    companion object {
        private const val serialVersionUID = 419327212330098823L
    }
}
