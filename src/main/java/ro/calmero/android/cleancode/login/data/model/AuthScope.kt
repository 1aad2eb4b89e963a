/*
 * Describes one scope that Gson fills from JSON, with a name, a description and the component
 * strings it covers.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthScope(

    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("components")
    val components: List<String>? = null

) : Serializable
