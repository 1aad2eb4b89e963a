/*
 * Gson response model that wraps a nullable list of GeniusLocality entries, which stays null when
 * the key is absent.
 */
package ro.calmero.android.cleancode.cart_new.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusLocalitiesResponse(
    @SerializedName("localities") val localities: List<GeniusLocality>? = null
) : Serializable
