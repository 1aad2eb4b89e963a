/*
 * Wraps a listing's category items under "data"; unlike the data-class responses, this plain class
 * has no generated equals, hashCode or copy.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

@Keep
public class GetListingCategoriesResponse(
    @SerializedName("data")
    val data: GetListingCategoriesResponseBody? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -4588701686722663169L
    }
}
