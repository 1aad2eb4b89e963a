/*
 * Carries the adult_agreement flag; null means it was absent or null in JSON.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserOptions(

    @SerializedName("adult_agreement")
    val adultAgreement: Boolean? = null

) : Serializable
