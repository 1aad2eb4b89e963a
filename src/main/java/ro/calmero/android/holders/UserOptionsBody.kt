/*
 * Wraps UserOptions under an "options" JSON key; this one is not Serializable.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

data class UserOptionsBody(

    @SerializedName("options")
    val options: UserOptions? = null

)
