/*
 * Holds a tax number string and an applicability flag decoded by Gson, and a missing flag reads as
 * false.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompanyGroupTax(
        @SerializedName("number") val number: String? = null,
        @SerializedName("applicability") val applicability: Boolean = false
) : Serializable {

    companion object {
        private const val serialVersionUID = 568061052223729715L
    }
}
