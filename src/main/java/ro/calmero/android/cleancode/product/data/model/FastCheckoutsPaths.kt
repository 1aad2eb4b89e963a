/*
 * Groups three optional fast-checkout path strings, a default plus courier and pickup, that Gson
 * parses from snake_case keys.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FastCheckoutsPaths (

    @SerializedName("default_path")
    val defaultPath: String? = null,

    @SerializedName("courier")
    val courier: String? = null,

    @SerializedName("pickup")
    val pickup: String? = null
) : Serializable
