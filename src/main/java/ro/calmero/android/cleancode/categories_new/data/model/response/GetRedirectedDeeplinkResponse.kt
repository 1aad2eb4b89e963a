/*
 * Wraps the redirected deeplink body under "data" on the shared base response, and is
 * Java-serializable with a fixed serialVersionUID.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.responses.BaseResponseEmag

class GetRedirectedDeeplinkResponse(
    @SerializedName("data")
    val data: GetRedirectedDeeplinkResponseBody? = null
) : BaseResponseEmag(), Serializable{
    companion object {
        private const val serialVersionUID: Long = 5873095883982843806L
    }
}
