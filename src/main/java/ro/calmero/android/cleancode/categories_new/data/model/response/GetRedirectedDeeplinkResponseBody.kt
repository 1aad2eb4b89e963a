/*
 * Holds the url and deeplink values Gson reads from a JSON response; both default to null, so a
 * key absent from the JSON leaves its field null.
 */
package ro.calmero.android.cleancode.categories_new.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetRedirectedDeeplinkResponseBody(@field:SerializedName("url")
                                             val url: String? = null,
                                             @field:SerializedName("deeplink")
                                             val deeplink: String? = null):Serializable{
    companion object {
        private const val serialVersionUID = -2641415716490985649L
    }
}
