/*
 * Gson model of a suggestion's category: id defaults to 0, and name and url default to null when
 * absent.
 */
package ro.calmero.android.cleancode.search.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Url

data class SearchCategoryEntity(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("url")
        val url: Url? = null
):Serializable
